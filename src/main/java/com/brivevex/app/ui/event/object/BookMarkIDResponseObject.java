package com.brivevex.app.ui.event.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the bookmark-id look-up: which of the asked event ids the customer has saved.
 */
public class BookMarkIDResponseObject extends ApiObj {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("list")
        private List<ListIDObject> list;

        public List<ListIDObject> getList() {
            return list;
        }
    }
}
