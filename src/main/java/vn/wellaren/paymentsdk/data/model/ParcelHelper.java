/*
 * Reads one item from the parcel with the given creator, appends it to the list in place, and
 * returns boolItems plus offset.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class ParcelHelper {
    public static int addParcelItem(Parcelable.Creator creator,
                                    Parcel source, ArrayList list, int boolItems, int offset) {
        list.add(creator.createFromParcel(source));
        return boolItems + offset;
    }
}
