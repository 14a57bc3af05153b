/*
 * TypeToken subclass that captures List<MallData>, so Gson keeps the element type when it
 * serializes the fetched mall list.
 */
package com.brivevex.app.ui.feature.migrate_user;

import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MigrateUserActivity$3$1 extends TypeToken<List<MallData>> {
    public MigrateUserActivity$3$1() {
    }
}
