package com.brivevex.app.ui.event.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the bookmark toggle. data.bookmark is 1 when the event is now saved, 0 when removed.
 */
public class BookmarkResponObject extends ApiObj {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("general_event_id")
        private int general_event_id;

        @SerializedName("bookmark")
        private int bookmark;

        public int getBookmark() {
            return bookmark;
        }
    }
}
