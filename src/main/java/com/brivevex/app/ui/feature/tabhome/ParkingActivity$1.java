package com.brivevex.app.ui.feature.tabhome;

import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<StoreObj> so Gson keeps the element type despite erasure.
 */
class ParkingActivity$1 extends TypeToken<List<StoreObj>> {
    public ParkingActivity$1() {
    }
}
