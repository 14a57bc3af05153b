/*
 * Callback for a list load and a later three-list update.
 */
package common.callbacks;

import java.util.ArrayList;

public interface ResultListCallback {
    void onItemsLoaded(ArrayList arrayList);
    void onItemsUpdated(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3);
}
