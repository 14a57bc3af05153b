package app.navigation;

/**
 * Resource ids held as mutable statics. Values must match the generated resource table.
 */
public abstract class SlidingPaneDimens {
    // compiled id of @dimen/sliding_pane_detail_pane_width
    public static int sliding_pane_detail_pane_width = 2131167264;
}
