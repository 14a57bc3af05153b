/*
 * Retrofit GET returning locker info; because the path has no leading slash, it resolves under the
 * base URL's path.
 */
package com.brivevex.app.ui.feature.ilocker.objects.info;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ILockerInfoService {
    @GET("api/elocker/amlocker-info")
    public Call<LockerInfoAPIResponse> getAMLockerInfo();
}
