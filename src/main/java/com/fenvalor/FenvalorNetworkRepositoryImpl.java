/*
 * Implements the repository by delegating each method to a RetrofitHelper built from the three
 * constructor strings. customEvent is the only method that adds behavior: it wraps the helper's
 * Observable with retryWhen, so each error goes to decideRetry. decideRetry counts attempts in
 * retryMap, keyed by the wrapped Observable's hash, and resubscribes after a delay for retryable
 * HTTP errors. With the 60-second default, a call failing with 503 retries after 60 s three times,
 * and the fourth failure reaches the subscriber.
 */
package com.fenvalor;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.HttpException;

class FenvalorNetworkRepositoryImpl implements FenvalorNetworkRepository {
  private RetrofitHelper retrofitHelper;
  /**
   * Retry counters keyed by the wrapped Observable's hashCode; reads and writes happen in the
   * synchronized methods below.
   */
  HashMap<Integer, Integer> retryMap = new HashMap<>();

  /**
   * The three strings are passed unchanged to the RetrofitHelper; every later request goes through
   * that one helper.
   */
  public FenvalorNetworkRepositoryImpl(String prop,
                                      String d,
                                      String p) {
    retrofitHelper = new RetrofitHelper(prop, d, p);
  }

  /**
   * Retry any status except 200 and 400 through 404. For example, 404 gives false, while 429 and
   * 500 give true.
   */
  private Boolean codeToRepeat(int code){
    return code != HttpURLConnection.HTTP_OK && (code < HttpURLConnection.HTTP_BAD_REQUEST || code > HttpURLConnection.HTTP_NOT_FOUND);
  }

  @Override
  public Observable<JsonObject> customEvent(String eventName, HashMap<String, Object> params) {
    return retryOnHttpError(retrofitHelper.customEvent(eventName, params));
  }

  /**
   * Returning a timer resubscribes the source once the timer emits; returning an error ends the
   * stream with that original throwable.
   */
  private synchronized ObservableSource decideRetry(Observable<JsonObject> p, Long dur, Throwable throwable) throws Exception {
    boolean isHttpError = throwable instanceof HttpException && codeToRepeat(((HttpException)throwable).code());
    // Defaults to the limit, so an Observable with no counter entry is never retried.
    Integer retry = 3;
    if(retryMap.get(p.hashCode()) != null){
      retry = retryMap.get(p.hashCode());
    }
    // Non-HTTP errors such as I/O failures, and non-retryable codes, fail at once. Otherwise
    // attempts 0, 1 and 2 each schedule one retry.
    if((!isHttpError) || retry >= 3){
      return Observable.error(throwable);
    }
    retryMap.put(p.hashCode(), retry + 1);
    return Observable.timer(dur, TimeUnit.SECONDS);
  }

  @Override
  public Single<JsonObject> fireEvent(String portalId,
                                      String propId,
                                      HashMap<String, Object> params){
    return retrofitHelper.fireEvent(portalId, propId, params);
  }

  @Override
  public Call<JsonObject> getAllLabels(String prop,
                                          String appId,
                                          String ts,
                                          String sign) {
    return retrofitHelper.getAllLabels(prop, appId, ts, sign);
  }

  @Override
  public Call<JsonObject> getApplicationInfo(String portalId
                                              ,
                                                String appId
  ) {
    return retrofitHelper.getApplicationInfo(portalId, appId);
  }

  @Override
  public Call<JsonObject> getCountNotificationUnread(String prop,
                                                        String appId,
                                                        String ts,
                                                        String sign) {
    return retrofitHelper.getCountNotificationUnread(prop, appId, ts, sign);
  }

  @Override
  public Call<JsonObject> getListNotification(String prop,
                                                 List<String> labelId,
                                                 String appId,
                                                 String ts,
                                                 String sign,
                                                 int page,
                                                 int size) {
    return retrofitHelper.getListNotification(prop, labelId, appId, ts, sign, page, size);
  }

  @Override
  public Call<JsonObject> getMediaJson(String portalId, String propId, HashMap<String, Object> params) {
    return retrofitHelper.getMediaJson(portalId, propId, params);
  }

  @Override
  public Call<JsonObject> getMessageDetail(String messageId,
                                              String prop,
                                              String appId,
                                              String ts) {
    return retrofitHelper.getMessageDetail(messageId, prop, appId, ts);
  }

  @Override
  public Single<JsonObject> identify(String url, String portalId, String propId) {
    return retrofitHelper.identify(url, portalId, propId);
  }

  @Override
  public Call<JsonObject> markAllAsRead(String prop, String appId) {
    return retrofitHelper.markAllAsRead(prop, appId);
  }

  @Override
  public Call<JsonObject> trackEvent(String portalId, String propId, HashMap<String, Object> params) {
    return retrofitHelper.trackEvent(portalId, propId, params);
  }

  @Override
  public Call<JsonObject> trackEventDelivery(String portalId, String propId, HashMap<String, Object> params){
    return retrofitHelper.trackEventDelivery(portalId, propId, params);
  }

  @Override
  public Call<JsonObject> updateNotification(String prop,
                                                List<String> msgId,
                                                int action,
                                                String appId,
                                                String ts,
                                                String sign) {
    return retrofitHelper.updateNotification(prop, msgId, action, appId, ts, sign);
  }

  @Override
  public void updateToken(String token) {
    retrofitHelper.setToken(token);
  }

  /**
   * Applies the default 60-second delay between retries.
   */
  private <T> Observable<T> retryOnHttpError(Observable<T> p) {
    return retryOnHttpError(60L, p);
  }

  /**
   * Converts a Single so it can share the Observable retry logic.
   */
  private <T> Observable<T> retryOnHttpError(Single<T> p) {
    return retryOnHttpError(p.toObservable());
  }

  private synchronized <T> Observable<T> retryOnHttpError(Long dur, Observable<T> p){
    // Starts this Observable's counter at 0, which allows three retries before the error passes
    // through.
    retryMap.put(p.hashCode(), 0);
    return p.retryWhen(throwables -> throwables.flatMap(throwable -> decideRetry((Observable<JsonObject>) p, dur, throwable)));
  }
}
