/*
 * Wraps a copy of a list plus an index; equality and hash depend only on the items, so two lists
 * with equal items but different indexes are equal.
 */
package app.keys;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items;

    public final int index;

    public ItemList(ArrayList arrayList, int index) {
        // Copies the list, so later changes to the caller's list do not alter this object's
        // equality.
        this.items = new ArrayList(arrayList);
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ItemList) {
            return this.items.equals(((ItemList) obj).items);
        }
        return false;
    }

    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    public final String toString() {
        return "{ " + this.items + " }";
    }
}
