package com.brivevex.app.ui.feature.tabstores.liststores.view;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the List<Integer> type removeFavorite reads and writes.
 */
class StoreDetailActivity$9 extends TypeToken<List<Integer>> {
    public StoreDetailActivity$9() {
    }
}
