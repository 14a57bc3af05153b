/*
 * Holds fixed int ids, one per named layout container, as mutable public static fields.
 */
package app.navigation;

public abstract class LayoutIds {
    public static int nav_host_fragment_container = 2131363375;
    public static int sliding_pane_detail_container = 2131363844;
    public static int sliding_pane_layout = 2131363845;
}
