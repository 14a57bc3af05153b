package com.brivevex.app.ui.feature.s0101_login.view;

import com.brivevex.app.network.redeem.PointSystemRetrofitClient;
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.network.redeem.model.VerifyPhoneResponse;
import com.brivevex.app.ui.AeonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Account calls of the login screen that go to the loyalty server. */
public class AuthRepository {

    /** Asks the server to text an OTP to the phone of an account that must verify it. */
    public Observable<BaseObjectPointSystemModel<VerifyPhoneResponse>> requestOtp(String account, String password,
                                                                                   String phone) {
        return PointSystemRetrofitClient.getApiInterface(AeonApplication.getContext())
                .getOtpVerifyPhoneNumber(account, password, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
