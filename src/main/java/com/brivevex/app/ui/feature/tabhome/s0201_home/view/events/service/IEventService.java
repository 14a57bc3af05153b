/*
 * Retrofit endpoints for events: doLoadEvent fetches a mall's events with the mall domain in the
 * path, getEventDetail fetches one event by numeric id, and doLoadMoreEvent pages through events
 * with page and lang query parameters. The list calls parse into EventResponseObj and the detail
 * call into EventDetailResponseObj, each returned as a Call the caller must enqueue or execute.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.service;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventDetailResponseObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IEventService {
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/malls/{mall_domain}/event")
    Call<EventResponseObj> doLoadEvent(@Path("mall_domain") String mallDomain);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api-app/event/{id}")
    Call<EventDetailResponseObj> getEventDetail(@Path("id") int idEvent);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api-app/event/list")
    Call<EventResponseObj> doLoadMoreEvent(@Query("page") int numberPage,
                                           @Query("lang") String lang);
}
