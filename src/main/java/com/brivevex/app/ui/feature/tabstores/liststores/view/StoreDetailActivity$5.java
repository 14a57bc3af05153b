package com.brivevex.app.ui.feature.tabstores.liststores.view;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the List<Integer> type for rereading "list_favorite" after a failure.
 */
class StoreDetailActivity$5 extends TypeToken<List<Integer>> {
    public StoreDetailActivity$5() {
    }
}
