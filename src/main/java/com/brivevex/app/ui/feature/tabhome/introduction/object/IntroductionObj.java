/*
 * Holds one introduction entry as Gson parses it from JSON, with a field for each key named in its
 * SerializedName annotation. Every field is a boxed type or a String, so a key missing from the
 * JSON leaves that field null. The one exception is getSourceId, which swaps null for -1. The
 * Expose annotations only matter when Gson is built to exclude fields that lack them.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntroductionObj {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    @SerializedName("schemaAndroid")
    @Expose
    private String schemaAndroid;
    @SerializedName("androidPath")
    @Expose
    private String androidPath;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Integer getSourceId() {
        // Gives -1 when "source_id" is absent or null, so callers can compare against a plain int
        // without a null check.
        return sourceId == null ? -1 : sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getSchemaAndroid() {
        return schemaAndroid;
    }

    public void setSchemaAndroid(String schemaAndroid) {
        this.schemaAndroid = schemaAndroid;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public void setAndroidPath(String androidPath) {
        this.androidPath = androidPath;
    }
}
