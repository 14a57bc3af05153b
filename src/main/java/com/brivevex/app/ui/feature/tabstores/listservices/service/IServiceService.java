/*
 * Retrofit endpoints for services: one lists a mall's services by its domain, the other fetches a
 * single service by numeric id. Both send a JSON content-type header and return Call objects that
 * the presenters run with enqueue.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.service;

import com.brivevex.app.ui.feature.tabstores.listservices.object.ServiceDetailResponseObj;
import com.brivevex.app.ui.feature.tabstores.listservices.object.ServiceReponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IServiceService {

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/malls/{mall_domain}/service")
    Call<ServiceReponseObj> doLoadService(@Path("mall_domain") String mallName);

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api-app/service/{id}")
    Call<ServiceDetailResponseObj> getServiceDetail(@Path("id") int serviceId);
}
