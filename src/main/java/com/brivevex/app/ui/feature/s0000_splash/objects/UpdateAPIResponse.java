package com.brivevex.app.ui.feature.s0000_splash.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Version-check response: the shared ApiObj fields plus the "data" payload.
 */
public class UpdateAPIResponse extends ApiObj {

    @c_2("data")
    @a_2
    public UpdateData updateData;

}
