/*
 * Common view-model state: a one-shot message event, a loading flag starting at false, and a
 * subscription container disposed when the model is cleared. handleError turns a network failure
 * into a message for the screen.
 */
package com.brivevex.app.ui.base.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;

import retrofit2.HttpException;

public class BaseViewModel extends ViewModel {
    /**
     * Carries either a String or an Integer string resource id, matching what the activity's
     * message observer accepts.
     */
    public final SingleLiveEvent messageEvent;
    public final MutableLiveData loading;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The same subscriptions under the name some screens use. */
    public final CompositeDisposable compositeDisposable = disposables;

    public BaseViewModel() {
        this.messageEvent = new SingleLiveEvent<>();
        this.loading = new MutableLiveData<>(false);
    }

    public void showLoading() {
        loading.setValue(Boolean.TRUE);
    }

    public void hideLoading() {
        loading.setValue(Boolean.FALSE);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public SingleLiveEvent getMessageEvent() {
        return messageEvent;
    }

    public final void handleError(Throwable throwable) {
        handleError2(throwable);
    }

    /**
     * Picks the message by failure type: a ConnectException posts its own message, an
     * HttpException posts the message parsed from its error body, and anything else posts the
     * error_connect_server resource id. It uses setValue, so it must run on the main thread.
     */
    public final void handleError2(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            this.messageEvent.setValue(throwable.getMessage());
        } else if (throwable instanceof HttpException) {
            String responses = null;
            try {
                responses = ((HttpException) throwable).response().errorBody().string();
            } catch (Exception e) {
                // no readable error body; the exception message is used instead
            }
            BaseObjectLifeStyleModel baseObjectLifeStyleModel = null;
            try {
                // If the body could not be read, responses is null and Gson returns null, so the
                // exception message is posted; for example a 500 response with an unreadable body
                // falls back to it.
                baseObjectLifeStyleModel = new Gson().fromJson(responses, BaseObjectLifeStyleModel.class);
            } catch (Exception e) {
                // body is not a parsable model; the exception message is used instead
            }
            if (baseObjectLifeStyleModel != null) {
                this.messageEvent.setValue(baseObjectLifeStyleModel.getMessage());
            } else {
                this.messageEvent.setValue(throwable.getMessage());
            }
        } else {
            this.messageEvent.setValue(R.string.error_connect_server);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

}
