/*
 * Maps a JSON payload with the keys detached_data, document_back, image, info and name onto fields
 * through Gson's @SerializedName. The info object is parsed into the nested Info class, which
 * holds address, date of birth, birthplace, ID number and name. Every value is kept as the string
 * the JSON carried, with no parsing or validation.
 */
package com.brivevex.app.network.longbien.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataDetached {
    @Expose
    @SerializedName("detached_data")
    private String detachedData;
    @SerializedName("document_back")
    private String documentBack;
    @Expose
    @SerializedName("image")
    private String image;
    @SerializedName("info")
    private Info info;
    @Expose
    @SerializedName("name")
    private String name;

    public String getDetachedData() {
        return detachedData;
    }

    public String getDocumentBack() {
        return documentBack;
    }

    public String getImage() {
        return image;
    }

    public Info getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public void setDetachedData(String detachedData) {
        this.detachedData = detachedData;
    }

    public void setDocumentBack(String documentBack) {
        this.documentBack = documentBack;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Info has only getters, so Gson sets its fields through reflection. The date_of_birth key
     * lands in birthDay as an unparsed string.
     */
    public static class Info {
        @SerializedName("address")
        private String address;
        @SerializedName("date_of_birth")
        private String birthDay;
        @SerializedName("birthplace")
        private String birthPlace;
        @SerializedName("id_number")
        private String idNumber;
        @SerializedName("name")
        private String name;

        public String getAddress() {
            return address;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getBirthPlace() {
            return birthPlace;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getName() {
            return name;
        }
    }
}
