/*
 * Sends an event for a portal and property pair to the network repository, passing along the
 * caller's options, and logs the outcome. The request runs on a new background thread, and its
 * result or error arrives on the Android main thread. The subscription goes to the base class's
 * trackSubscription.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.HttpException;

class PushEventUseCase extends BaseUC {

    private static final Logger logger = Logger.with(FenvalorSdk.getInstance().getLogLevel());
    private String eventTemplate = "push event ";
    private String portalId;
    private String propsId;


    public PushEventUseCase(HelpersPackage hp, String portalId, String propsId) {
        super(hp);
        this.portalId = portalId;
        this.propsId = propsId;
    }

    public void run(HashMap<String, Object> options) {

        trackSubscription(
                networkRepository.fireEvent(portalId, propsId, options)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::logResponse, PushEventUseCase::logError));

    }



    private void logResponse(JsonObject response) {
        logger.debug(eventTemplate + response.toString());
    }

    /**
     * HTTP errors are logged with a fixed message. Any other error is logged with its own message,
     * which can be null.
     */
    private static void logError(Throwable e) {
        if (e instanceof HttpException) {
            logger.error(e, "Unable to fire event to CDP");
        } else {
            logger.error(e, e.getMessage());
        }
    }

}
