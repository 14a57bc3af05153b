package com.brivevex.app.network.longbien.models;

import ef.a_2;
import ef.c_2;

/**
 * Every field is a reference type, so any value never assigned stays null. Callers must null-check
 * each getter result before use.
 */
public class DataDetached {
    @a_2
    @c_2("detached_data")
    private String detachedData;
    @c_2("document_back")
    private String documentBack;
    @a_2
    @c_2("image")
    private String image;
    /**
     * Unlike the other fields, info has no setter. It can only be filled by code that writes the
     * private field directly, and otherwise stays null.
     */
    @c_2("info")
    private Info info;
    @a_2
    @c_2("name")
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
     * Info exposes getters only, so none of its fields can be assigned through this class. Its
     * name is separate from the outer name and may differ from it.
     */
    public static class Info {
        @c_2("address")
        private String address;
        @c_2("date_of_birth")
        private String birthDay;
        @c_2("birthplace")
        private String birthPlace;
        @c_2("id_number")
        private String idNumber;
        @c_2("name")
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
