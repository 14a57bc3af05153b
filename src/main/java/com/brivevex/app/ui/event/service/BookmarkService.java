package com.brivevex.app.ui.event.service;

import com.brivevex.app.network.base.HttpApi;
import com.brivevex.app.ui.event.object.BookMarkIDResponseObject;
import com.brivevex.app.ui.event.object.BookmarkArrayResponObject;
import com.brivevex.app.ui.event.object.BookmarkResponObject;
import com.brivevex.app.ui.event.object.EventParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Saved (bookmarked) mall events of the logged-in customer.
 */
public interface BookmarkService {
    /**
     * Which of the comma-separated event ids are saved, e.g. ",3,5,8".
     */
    @GET(HttpApi.API_POST_BOOKMARK)
    Call<BookMarkIDResponseObject> getIdBookmark(@Query("list") String listId);

    @GET(HttpApi.API_GET_BOOKMARK)
    Call<BookmarkArrayResponObject> getListBookmark(@Query("page") int page,
                                                    @Query("per_page") int perPage,
                                                    @Query("lang") String lang);

    /**
     * Saves the event when it is not saved, removes it otherwise.
     */
    @POST(HttpApi.API_POST_BOOKMARK)
    Call<BookmarkResponObject> updateBookmark(@Body EventParam param);
}
