/*
 * Holds a catalog's id and name as a mutable pair and can build one from a Gson JsonObject whose
 * catalogId and catalogName keys match the field names.
 */
package com.fenvalor.AppInbox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class Catalog {
    /**
     * These field names are the JSON keys Gson reads in fromJson, and a key missing from the input
     * leaves its field null.
     */
    private String catalogId;
    private String catalogName;

    public Catalog(String catalogId, String catalogName) {
        this.catalogId = catalogId;
        this.catalogName = catalogName;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    /**
     * This goes through the text form of jsonObject, so a null argument throws
     * NullPointerException before Gson is used.
     */
    public static Catalog fromJson(JsonObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), Catalog.class);
    }

    @Override
    public String toString() {
        return "Catalog{" +
                "catalogId='" + catalogId + '\'' +
                ", catalogName='" + catalogName + '\'' +
                '}';
    }
}
