package com.brivevex.app.ui.feature.point_system.model.request;

/**
 * The mall the user picked on the membership form, in both languages, shared between the form
 * and the join tracking that follows a successful registration.
 */
public class RegisterMall {
    private static RegisterMall instance;

    private String name;
    private String nameEn;

    public static RegisterMall getInstance() {
        if (instance == null) {
            instance = new RegisterMall();
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
