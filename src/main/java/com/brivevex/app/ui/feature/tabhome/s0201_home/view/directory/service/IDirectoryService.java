/*
 * Declares the Retrofit GET call for a mall's top-screen data, with the mall domain filled into
 * the path.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.service;

import com.brivevex.app.ui.feature.tabhome.directory.object.DirectoryResponseAPIObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IDirectoryService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL.
     */
    @GET("/api/malls/{mall_domain}/top-screen")
    Call<DirectoryResponseAPIObject> getDirectory(@Path("mall_domain") String mallDomain);
}
