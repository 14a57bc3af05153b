/*
 * Declares the Retrofit endpoints of the payment backend: VNPay web and QR payment requests, MoMo
 * QR requests, MoMo app token checks, payment renewal and status lookup by transaction. Each
 * method returns an RxJava Observable of ILogicResponse, which PaymentService passes on. Paths are
 * relative to the base URL the service is built with.
 */
package vn.obranix.sdk.payment.service;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import vn.obranix.sdk.basic.payment.entity.MomoQRRequest;
import vn.obranix.sdk.basic.retrofit.ILogicResponse;

/**
 * Two pairs of methods reach the same request. checkPaymentById and paymentStatus share one path,
 * and getPaymentUrlVnPay and vnpayWebRequest share another.
 */
public interface PaymentApi {
    //vnpay
    @POST("payment/vnpay/request-payment")
    Observable<ILogicResponse> getPaymentUrlVnPay(@Query("amount") Long amount, @Query("orderInfo") String orderInfo,
                                                  @Query("orderType") String orderType);

    //checkPayment
    @GET("payment/payment/status/{transId}")
    Observable<ILogicResponse> checkPaymentById(@Path("transId") Long transId);

    /**
     * Only this endpoint and the two HashMap ones send a JSON body. The VNPay calls carry amount
     * and order info as query parameters even though they are POSTs, and Retrofit leaves out any
     * query parameter whose value is null.
     */
    @POST("payment/momo/m2/request-payment")
    Observable<ILogicResponse> momoQRRequest(@Body MomoQRRequest momoQRRequest);

    //payment status
    @GET("payment/payment/status/{transId}")
    Observable<ILogicResponse> paymentStatus(@Path("transId") Long transId);

    //renew payment
    @POST("payment/momo/renew-payment/app/{id}")
    Observable<ILogicResponse> renewPaymentApp(@Path("id") long transId, @Body HashMap<String, String> params);

    //renew payment
    @POST("payment/vnpay/renew-payment/{transId}")
    Observable<ILogicResponse> renewPaymentVnPay(@Path("transId") Long transId, @Query("amount") Long amount, @Query("orderInfo") String orderInfo,
                                                 @Query("orderType") String orderType);

    //payment app
    @POST("payment/momo/app/verify")
    Observable<ILogicResponse> verifyMoMoToken(@Body HashMap<String, String> params);

    //vnpay qr
    @POST("payment/vnpay/qr/request-payment")
    Observable<ILogicResponse> vnpayQRRequest(@Query("amount") Long amount, @Query("orderInfo") String orderInfo);

    //vnpay web
    @POST("payment/vnpay/request-payment")
    Observable<ILogicResponse> vnpayWebRequest(@Query("amount") Long amount, @Query("orderInfo") String orderInfo,
                                               @Query("orderType") String orderType);

}
