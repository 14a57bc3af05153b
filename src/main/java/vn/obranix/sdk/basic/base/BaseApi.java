/*
 * Retrofit declaration of payment endpoints, resolved against the base URL that BaseService hands
 * to its parent class. Every call returns an RxJava Observable of ILogicResponse. verifyMomoToken
 * and momoQRRequest send a request body, vnpayWebRequest and vnpayQRRequest send amount and order
 * details as query parameters, and paymentStatus puts transId into the path.
 */
package vn.obranix.sdk.basic.base;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import vn.obranix.sdk.basic.payment.entity.MomoQRRequest;
import vn.obranix.sdk.basic.retrofit.ILogicResponse;

interface BaseApi {

    @POST("payment/momo/app/verify")
    Observable<ILogicResponse> verifyMomoToken(@Body HashMap<String, String> body);

    @POST("payment/momo/m2/request-payment")
    Observable<ILogicResponse> momoQRRequest(@Body MomoQRRequest momoQRRequest);

    @POST("payment/vnpay/request-payment")
    Observable<ILogicResponse> vnpayWebRequest(@Query("amount") Long amount, @Query("orderInfo") String orderInfo, @Query("orderType") String orderType);

    @POST("payment/vnpay/qr/request-payment")
    Observable<ILogicResponse> vnpayQRRequest(@Query("amount") Long amount, @Query("orderInfo") String orderInfo);

    @GET("payment/payment/status/{transId}")
    Observable<ILogicResponse> paymentStatus(@Path("transId") Long transId);
}
