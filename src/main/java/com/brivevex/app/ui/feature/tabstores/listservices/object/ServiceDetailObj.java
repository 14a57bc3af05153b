/*
 * Gson model of one service's detail. A key missing from the answer leaves its field null.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.object;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StorePhotoObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of /api-app/service/{id}: title, HTML content and photo gallery.
 */
public class ServiceDetailObj {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * The explicit null is the same as the default. When the key is absent the gallery stays null,
     * so callers see either null or a list, possibly an empty one.
     */
    @SerializedName("gallery")
    @Expose
    private List<StorePhotoObj> gallery = null;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<StorePhotoObj> getGallery() {
        return gallery;
    }
}
