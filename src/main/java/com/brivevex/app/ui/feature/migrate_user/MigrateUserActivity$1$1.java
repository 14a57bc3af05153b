/*
 * TypeToken subclass that captures List<ConfigMallObj>, so Gson keeps the element type when it
 * serializes a mall's config list.
 */
package com.brivevex.app.ui.feature.migrate_user;

import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MigrateUserActivity$1$1 extends TypeToken<List<ConfigMallObj>> {
    public MigrateUserActivity$1$1() {
    }
}
