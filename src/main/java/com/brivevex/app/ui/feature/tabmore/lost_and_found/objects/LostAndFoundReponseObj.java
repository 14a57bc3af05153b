package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import com.brivevex.app.network.model.ApiObj;

import ef.a_2;
import ef.c_2;

/**
 * Response for the form submission. The activity only reacts to success or error, not to this
 * data.
 */
public class LostAndFoundReponseObj extends ApiObj {

    @a_2
    @c_2("data")
    public LostAndFoundObj lostAndFoundData;
}
