/*
 * Holds the list Gson reads from the key list. getList returns a fresh empty list when it is
 * absent, so callers can search it without a null check.
 */
package com.brivevex.app.network.redeem.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-mail addresses of the demo accounts.
 */
public class UserDemoObj {
    @SerializedName("list")
    private List<String> list;

    public List<String> getList() {
        return list != null ? list : new ArrayList<>();
    }
}
