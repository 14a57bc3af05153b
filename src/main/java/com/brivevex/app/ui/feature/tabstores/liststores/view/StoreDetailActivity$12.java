package com.brivevex.app.ui.feature.tabstores.liststores.view;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the List<Integer> type used to write "list_favorite" as JSON.
 */
class StoreDetailActivity$12 extends TypeToken<List<Integer>> {
    public StoreDetailActivity$12() {
    }
}
