/*
 * A Comparator over StoreObj values that hands the ordering to StoreFragment: code 0 uses
 * comparePromoByDiscount and any other code uses comparePromoByDiscountUpTo, each given the
 * fragment.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.view;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import java.util.Comparator;

@SuppressWarnings("SameParameterValue")
public final class StoreComparator implements Comparator {
    public final StoreFragment fragment;
    public final int actionId;

    public StoreComparator(StoreFragment fragment, int i) {

        actionId = i;
        this.fragment = fragment;
    }

    @Override
    public int compare(Object one, Object other) {

        switch (actionId) {
            case 0: {
                return StoreFragment.comparePromoByDiscount(fragment, (StoreObj) one, (StoreObj) other);
            }
            default: {
                return StoreFragment.comparePromoByDiscountUpTo(fragment, (StoreObj) one, (StoreObj) other);
            }
        }
    }
}
