package place.where.common.view.ui;

/**
 * A row of the venue list: a venue (type 1) or a venue type (type 2).
 */
public interface ListVenueItem {
    int getListItemType();
}
