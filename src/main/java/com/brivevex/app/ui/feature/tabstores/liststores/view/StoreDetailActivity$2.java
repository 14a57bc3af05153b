package com.brivevex.app.ui.feature.tabstores.liststores.view;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the List<Integer> type for reading "list_favorite" in onCreate.
 */
class StoreDetailActivity$2 extends TypeToken<List<Integer>> {
    public StoreDetailActivity$2() {
    }
}
