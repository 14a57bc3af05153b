package com.brivevex.app.ui.feature.tabstores.liststores.view;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the List<Integer> type addFavorite reads and writes.
 */
class StoreDetailActivity$8 extends TypeToken<List<Integer>> {
    public StoreDetailActivity$8() {
    }
}
