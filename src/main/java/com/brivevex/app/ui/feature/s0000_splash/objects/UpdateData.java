/*
 * Holds the Android-side version record that Gson fills from keys prefixed aos, with release text
 * in two languages and an int flag for whether the update may be skipped.
 */
package com.brivevex.app.ui.feature.s0000_splash.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateData {

    /**
     * Named values for isOptional, OPTIONAL as 1 and REQUIRED as 0; when the aos_is_optional key
     * is missing, Gson leaves isOptional at its default 0, which equals REQUIRED.
     */
    public static final int OPTIONAL = 1;
    public static final int REQUIRED = 0;

    @SerializedName("aos")
    @Expose
    private int version;
    @SerializedName("aos_content_vi")
    @Expose
    private String contentVi;
    @SerializedName("aos_content_en")
    @Expose
    private String contentEn;
    @SerializedName("aos_is_optional")
    @Expose
    private int isOptional;


    public String getContentEn() {
        return contentEn;
    }

    public String getContentVi() {
        return contentVi;
    }

    public int getIsOptional() {
        return isOptional;
    }

    public int getVersion() {
        return version;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentVi(String contentVi) {
        this.contentVi = contentVi;
    }

    public void setIsOptional(int isOptional) {
        this.isOptional = isOptional;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
