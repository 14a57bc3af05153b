package com.brivevex.app.network.longbien.models;

import ef.a_2;
import ef.c_2;

/**
 * T is erased at runtime, so whatever fills list must get the concrete type from the caller's
 * declared type. An absent value leaves list null.
 */
public class DataList<T> {
    @a_2
    @c_2("list")
    private T list;

    public T getDataList() {
        return list;
    }

    public void setDataList(T list) {
        this.list = list;
    }
}
