/*
 * One page of saved events as Gson reads it, together with the page count that tells the caller
 * when to stop paging.
 */
package com.brivevex.app.ui.event.object;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the customer's saved events.
 */
public class BookmarkArrayResponObject extends ApiObj {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The number of the last page; a caller stops asking for pages once it reaches this one.
         */
        @SerializedName("last_page")
        private int last_page;

        /**
         * Read from the JSON key "list"; it is null when the key is absent.
         */
        @SerializedName("list")
        private List<EventObj> listEven;

        public int getLast_page() {
            return last_page;
        }

        public List<EventObj> getListEven() {
            return listEven;
        }
    }
}
