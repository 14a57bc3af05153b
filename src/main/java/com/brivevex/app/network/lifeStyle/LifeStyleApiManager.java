/*
 * Holds one Retrofit-built LifeStyleApiInterface for the process and wraps a few of its calls with
 * thread scheduling. getInstance creates the manager on first use, which builds the interface
 * through LifeStyleRetrofitClient, and returns that same object afterwards. Callers that use api
 * directly must choose their own threads.
 */
package com.brivevex.app.network.lifeStyle;

import android.content.Context;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.FavoriteReviewResponse;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;

import com.brivevex.app.network.lifeStyle.model.request.FavoriteReviewRequest;
import com.brivevex.app.network.lifeStyle.model.request.ReviewHiddenRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LifeStyleApiManager {

    /**
     * Once set, every later getInstance call returns it, so the interface, with the token and
     * language read when it was built, is reused for the life of the process.
     */
    public static LifeStyleApiManager instance;
    public final LifeStyleApiInterface api;
    /** The same interface, under the name the fan-club and team screens use. */
    public final LifeStyleApiInterface apiService;

    public LifeStyleApiManager(Context context) {
        api = LifeStyleRetrofitClient.createApiInterface(context);
        apiService = api;
    }

    public static LifeStyleApiManager getInstance(Context context) {
        if (instance == null) {
            Context cntx = (new WeakReference<>(context)).get();
            instance = new LifeStyleApiManager(cntx);
        }
        return instance;
    }

    /**
     * The raw Observable type drops the TargetModel wrapper type, so subscribers receive items
     * typed as Object and must cast.
     */
    public final Observable getTarget() {
        return api
                .getTarget()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * subscribeOn(Schedulers.io()) runs the request on an IO thread, since the client's RxJava2
     * adapter executes calls on the subscribing thread; observeOn delivers the result or error on
     * the main thread for UI work, and the wrappers below repeat this chain.
     */
    public final Observable<BaseObjectLifeStyleModel<FavoriteReviewResponse>> postFavoriteReviewFanClub(FavoriteReviewRequest favoriteReviewRequest) {
        return api
                .postFavoriteReviewFanClub(favoriteReviewRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<BaseArrayLifeStyleModel<ReviewResponse>> getReviewFanClub(HashMap<String, Object> map) {
        return api
                .getReviewFanClub(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<BaseArrayLifeStyleModel<ReviewResponse>> getMyReviewFanClub(HashMap<String, Object> map) {
        return api
                .getMyReviewFanClub(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<BaseObjectLifeStyleModel<Object>> deleteReviewFanClub(int id) {
        return api
                .deleteReviewFanClub(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<BaseObjectLifeStyleModel<ReviewResponse>> editReviewFanClub(int id, ReviewHiddenRequest request) {
        return api
                .editReviewFanClub(id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
