/*
 * Retrofit interface that fetches one mall's games with a GET, filling the mall_domain path
 * segment and parsing the reply into DirectoryResponseAPIObject.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.service;

import com.brivevex.app.ui.feature.tabhome.directory.object.DirectoryResponseAPIObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IGameService {
    @GET("/api/malls/{mall_domain}/games")
    Call<DirectoryResponseAPIObject> getGames(@Path("mall_domain") String str);
}
