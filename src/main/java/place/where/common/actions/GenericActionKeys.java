package place.where.common.actions;

/**
 * Data keys shared by actions of every kind.
 */
public interface GenericActionKeys {
    String KEY_MESSAGE = "KEY_MESSAGE";
}
