/*
 * Wraps part of PointSystemApiInterface. Each method calls the matching Retrofit method, runs the
 * request on RxJava's io scheduler and delivers the reply or error on the Android main thread. For
 * the two multipart calls it first turns each field of a request object into a text part, and many
 * missing values become empty text. One shared instance is created lazily by getInstance and holds
 * the interface obtained from PointSystemRetrofitClient, and nothing is sent until a returned
 * Observable is subscribed.
 */
package com.brivevex.app.network.redeem;

import android.content.Context;

import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.network.redeem.model.CustomerUpdateRequest;
import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject;
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PointSystemApiManager {

    /**
     * Fetched once in the constructor and never replaced. It is public, so callers can also use
     * the raw interface methods, which carry no scheduling.
     */
    public final PointSystemApiInterface apiInterface;
    /**
     * Set by the first getInstance call and shared after that; the field is public and not final.
     */
    public static PointSystemApiManager instance;

    /**
     * The first call builds the manager with the given context, and every later call returns that
     * same object and ignores its argument.
     */
    public static PointSystemApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new PointSystemApiManager(new WeakReference<>(context).get());
        }
        return instance;
    }

    /**
     * This constructor is public, so a caller can also build a separate manager outside the shared
     * instance, and each manager asks PointSystemRetrofitClient for its own interface.
     */
    public PointSystemApiManager(Context context) {
        apiInterface = PointSystemRetrofitClient.getApiInterface(context);
    }

    /**
     * CUSTOMER
     */
    public final Observable<BaseObjectPointSystemModel<CustomerInformation>> getCustomerInformation(String deviceId) {
        // subscribeOn moves the HTTP call onto an io thread at subscription, and observeOn hands
        // the result or error to the main thread, so subscribers may touch views. Every wrapper
        // below repeats this pair, and a null deviceId is left out of the query.
        return apiInterface.getCustomerInformation(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //EDIT PROFILE
    public final Observable<BaseObjectPointSystemModel<CustomerInformation>> editProfile(CustomerUpdateRequest customerUpdateRequest, MultipartBody.Part imagePart) {
        // Arguments are positional and all but the last are RequestBody, so their order must match
        // the interface's part names exactly; a swap compiles but sends values under the wrong
        // names. Full name, identification number, email, phone, birthday and address are passed
        // without a null check and must not be null. Six fields are guarded so that a null becomes
        // an empty part: a null country id sends country_id as empty text, while 5 sends "5". A
        // null imagePart omits the file part.
        return apiInterface.editProfile(
                RequestBody.create(customerUpdateRequest.getFullName(), MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getIdentificationNumber(), MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getIdentificationNumberType() != null ? String.valueOf(customerUpdateRequest.getIdentificationNumberType()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getEmail(), MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getPhone(), MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getGender() + "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getBirthday(), MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getProvinceID() + "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getWardID() + "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getAddress(), MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getCountryId() != null ? String.valueOf(customerUpdateRequest.getCountryId()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getVerifyPhone() + "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getRegisterMembership() + "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getRegisterMallId() != null ? customerUpdateRequest.getRegisterMallId() + "" : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getReferrerCode() != null ? customerUpdateRequest.getReferrerCode() + "" : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getIntroductionStore() != null ? customerUpdateRequest.getIntroductionStore() + "" : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerUpdateRequest.getOccupation() != null ? String.valueOf(customerUpdateRequest.getOccupation()) : "", MediaType.parse("multipart/form-data")),
                imagePart
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The fixed is_new=1 query is already part of the interface path, so this wrapper only adds
     * scheduling.
     */
    public final Observable<AddressResponseAPIObject> getAddress(){
        return apiInterface.getAddress().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps getAllMallsPointSys, not getAllMalls, so no version query is sent.
     */
    public final Observable<MallApiObj> getPointSysMalls(){
        return apiInterface.getAllMallsPointSys().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //  REGISTER CUSTOMER WAON
    public final Observable<BaseObjectLifeStyleModel<CustomerInformation>> registerWaon(CustomerRequest customerRequest) {
        // The seventeen null-guarded fields each produce a part, empty when the value is missing.
        // form_type falls back to 1 when getFormType() is null, so null sends "1" and 2 sends "2".
        // The KYC flag goes as the text String.valueOf gives it, such as "true". The two file
        // parts pass through unchanged, and Retrofit omits a null one. The argument order must
        // match waonRegister's parameters, because every text argument has the same type.
        return apiInterface.waonRegister(
                RequestBody.create(customerRequest.getFullName() != null ? customerRequest.getFullName() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getEmail() != null ? customerRequest.getEmail() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getPhone() != null ? customerRequest.getPhone() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getGender() != null ? String.valueOf(customerRequest.getGender()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getBirthday() != null ? customerRequest.getBirthday() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getIdentificationNumber() != null ? customerRequest.getIdentificationNumber() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getIdentityDocType() != null ? String.valueOf(customerRequest.getIdentityDocType()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getProvinceId() != null ? String.valueOf(customerRequest.getProvinceId()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getWardId() != null ? String.valueOf(customerRequest.getWardId()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getAddress() != null ? customerRequest.getAddress() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getCountryId() != null ? String.valueOf(customerRequest.getCountryId()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getRegisterMallId() != null ? String.valueOf(customerRequest.getRegisterMallId()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getReferrerCode() != null ? customerRequest.getReferrerCode() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getIntroductionStore() != null ? customerRequest.getIntroductionStore() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getOccupation() != null ? String.valueOf(customerRequest.getOccupation()) : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getDocumentFront() != null ? customerRequest.getDocumentFront() : "", MediaType.parse("multipart/form-data")),
                RequestBody.create(customerRequest.getDocumentBack() != null ? customerRequest.getDocumentBack() : "", MediaType.parse("multipart/form-data")),
                customerRequest.getDocumentFrontFile(),
                customerRequest.getDocumentBackFile(),
                RequestBody.create(String.valueOf(customerRequest.getFormType() != null ? customerRequest.getFormType(): 1), MediaType.parse("multipart/form-data")),
                RequestBody.create(String.valueOf(customerRequest.isKYC()), MediaType.parse("multipart/form-data"))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ValidateCustomer
    public final Observable<BaseObjectLifeStyleModel<CustomerInformation>> validateWaonRegister(CustomerRequest customerRequest) {
        // Unlike registerWaon, the CustomerRequest goes unchanged as a JSON body, with no
        // empty-text substitution for missing values; this method only adds scheduling.
        return apiInterface.waonRegisterValidate(customerRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
