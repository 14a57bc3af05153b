/*
 * A Result wrapping a raw ArrayList passed in at construction.
 */
package app.state3;

import java.util.ArrayList;

public final class ItemList extends Result {
    public final ArrayList items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
