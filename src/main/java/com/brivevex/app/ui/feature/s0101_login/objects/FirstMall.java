package com.brivevex.app.ui.feature.s0101_login.objects;

import ef.a_2;
import ef.c_2;

/**
 * A user's first mall, with its name in two languages.
 */
public class FirstMall {

    @c_2("name")
    @a_2
    private String name;
    @c_2("name_en")
    @a_2
    private String nameEn;

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

}
