/*
 * Gson type token that captures List<Integer>, so the generic type survives erasure.
 */
package com.brivevex.app.ui.feature.tabhome;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeActivity$12 extends TypeToken<List<Integer>> {
    public HomeActivity$12() {
    }
}
