/*
 * Declares the lifestyle REST endpoints as a Retrofit interface: steps, targets, BMI history,
 * challenges with their teams and rankings, events, fan-club reviews, surveys and tickets.
 * Retrofit generates the implementation at runtime from the annotations, turning each method's
 * @Path, @Query, @QueryMap, @Body and @Part arguments into one HTTP request against the client's
 * base URL. Every method returns an RxJava Observable whose JSON body the Gson converter parses
 * into BaseObjectLifeStyleModel or BaseArrayLifeStyleModel around the model in its signature. No
 * request is sent until the Observable is subscribed, and the interface picks no threads;
 * LifeStyleApiManager adds schedulers for the calls it wraps.
 */
package com.brivevex.app.network.lifeStyle;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.BannerResponse;
import com.brivevex.app.network.lifeStyle.model.BmiHistoryRes;
import com.brivevex.app.network.lifeStyle.model.BmiModel;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.network.lifeStyle.model.MelveRoRanking;
import com.brivevex.app.network.lifeStyle.model.ChallengeImage;
import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.network.lifeStyle.model.ChallengePersonalRanking;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.network.lifeStyle.model.GroupModel;
import com.brivevex.app.network.lifeStyle.model.HotItem;
import com.brivevex.app.network.lifeStyle.model.MyTeamMember;
import com.brivevex.app.network.lifeStyle.model.ResponseUpdateStepDay;
import com.brivevex.app.network.lifeStyle.model.StepTodayModel;
import com.brivevex.app.network.lifeStyle.model.TargetModel;
import com.brivevex.app.network.lifeStyle.model.UpdateStepModel;
import com.brivevex.app.network.lifeStyle.model.UpdateTargetModel;
import com.brivevex.app.network.lifeStyle.model.request.ChallengeTargetProgressBody;
import com.brivevex.app.network.lifeStyle.model.request.FavoriteReviewRequest;
import com.brivevex.app.network.lifeStyle.model.request.GroupCheckCompleteRequest;
import com.brivevex.app.network.lifeStyle.model.request.JoinGroupRequest;
import com.brivevex.app.network.lifeStyle.model.request.RegisterEventRequest;
import com.brivevex.app.network.lifeStyle.model.request.ReviewHiddenRequest;
import com.brivevex.app.network.lifeStyle.model.response.ChallengeTargetProgressResponse;
import com.brivevex.app.network.lifeStyle.model.response.FavoriteReviewResponse;
import com.brivevex.app.network.lifeStyle.model.response.GroupCheckCompleteResponse;
import com.brivevex.app.network.lifeStyle.model.response.RegisterEventResponse;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.feature.survey.model.Survey;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.OverviewReviewResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LifeStyleApiInterface {

    String CONTENT_TYPE_JSON_UTF8 = "Content-Type: application/json;charset=utf-8";

    @GET("api/lifestyles/step-histories/today")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<StepTodayModel>> getStepToday();

    @POST("api/lifestyles/step-histories")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<ResponseUpdateStepDay>> updateStepCurrentDay(
            @Body UpdateStepModel body);

    /**
     * postTarget and getTarget share one path and one TargetModel response, differing only in HTTP
     * method, so a target written here comes back in the same shape getTarget reads.
     */
    @POST("api/lifestyles/targets")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<TargetModel>> postTarget(
            @Body UpdateTargetModel body);

    @GET("api/lifestyles/targets")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<TargetModel>> getTarget();

    @Multipart
    @POST("api/lifestyles/fanclub")
    Observable<BaseObjectLifeStyleModel<ReviewResponse>> createNewFanClub (
            @Part("category_id") RequestBody category_id,
            @Part("store_id") RequestBody store_id,
            @Part("rating") RequestBody rating,
            @Part("content") RequestBody content,
            @Part MultipartBody.Part[] images);

    @POST("api/lifestyles/fanclub/favorite")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<FavoriteReviewResponse>> postFavoriteReviewFanClub (
            @Body FavoriteReviewRequest body);

    /**
     * Paging values pass straight through: getBmiHistory(2, 20) requests
     * api/lifestyles/bmi-histories?page=2&per_page=20.
     */
    @GET("api/lifestyles/bmi-histories")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<BmiHistoryRes>> getBmiHistory(
            @Query("page") int page,
            @Query("per_page") int per_page);

    @GET("api/lifestyles/challenge/{challenge_id}")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<ChallengeModel>> getChallenge(
            @Path("challenge_id") int challenge_id,
            @Query("locale") String locale);

    /**
     * This GET and the multipart POST below share one path; reading filters by challenge and
     * target ids as query values, while uploading sends the same two ids as form fields.
     */
    @GET("api/lifestyles/challenge/upload-images")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<ChallengeImage>> getChallengeUploadedImages(
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("challenge_id") int challenge_id,
            @Query("challenge_target_id") int challenge_target_id);

    @Multipart
    @POST("api/lifestyles/challenge/upload-images")
    Observable<BaseArrayLifeStyleModel<ChallengeImage>> uploadChallengeImages(
            @Part("challenge_id") RequestBody challenge_id,
            @Part("challenge_target_id") RequestBody challenge_target_id,
            @Part MultipartBody.Part[] images);

    @POST("api/lifestyles/bmi-histories")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<BmiHistoryRes>> postBmiHistory(
            @Body BmiModel body);

    @GET("api/lifestyles/banners")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<BannerResponse>> getBanners(
            @Query("mall_id") String mall_id,
            @Query("version") int version
    );

    /**
     * Retrofit leaves a null String query value out of the URL, so passing null for my_challenge,
     * mall_id, locale or type drops that parameter, whereas the int page and per_page are always
     * sent.
     */
    @GET("api/lifestyles/challenge")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<Challenge>> getListChallenges(
            @Query("my_challenge") String my_challenge,
            @Query("page") int page,
            @Query("mall_id") String mall_id,
            @Query("locale") String locale,
            @Query("per_page") int per_page,
            @Query("type") String type
    );

    /**
     * Same path as getListChallenges; the is_upcomming key is sent exactly as spelled here and
     * carries an int.
     */
    @GET("api/lifestyles/challenge")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<Challenge>> getUpComingChallenges(
            @Query("is_upcomming") int is_upcomming,
            @Query("mall_id") String mall_id,
            @Query("locale") String locale,
            @Query("page") int page,
            @Query("per_page") int per_page
    );

    @GET("api/lifestyles/challenge/{id}")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<Challenge>> getDetailChallenge(
            @Path("id") int id,
            @Query("locale") String locale
    );

    /**
     * getPersonalRanking and getGroupRanking send identical requests; only the element type Gson
     * builds from the returned array differs, so the type value passed should match the model the
     * caller chose.
     */
    @GET("api/lifestyles/challenge/{id}/ranking")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<ChallengePersonalRanking>> getPersonalRanking(
            @Path("id") int id,
            @Query("locale") String locale,
            @Query("type") int type
    );

    @GET("api/lifestyles/challenge/{id}/ranking")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<MelveRoRanking>> getGroupRanking(
            @Path("id") int id,
            @Query("locale") String locale,
            @Query("type") int type
    );

    /**
     * getListEvents, getUpComingEvents and getListEventsIsComing all query the same events path
     * with different parameter sets; getUpComingEvents sends no paging parameters at all.
     */
    @GET("api/lifestyles/events")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<Event>> getListEvents(
            @Query("my_event") String my_event,
            @Query("page") int page,
            @Query("mall_id") String mall_id,
            @Query("locale") String locale,
            @Query("per_page") int per_page
    );

    @GET("api/lifestyles/events")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<Event>> getUpComingEvents(
            @Query("is_upcomming") int is_upcomming,
            @Query("mall_id") String mall_id,
            @Query("locale") String locale
    );

    @GET("api/lifestyles/events")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<Event>> getListEventsIsComing(
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("mall_id") String mall_id,
            @Query("locale") String locale
    );

    @GET("api/lifestyles/events/{id}")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<Event>> getDetailEventLifeStyle(
            @Path("id") int id,
            @Query("locale") String locale
    );

    @POST("api/lifestyles/events/register")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<RegisterEventResponse>> registerEvent(
            @Body RegisterEventRequest body
    );

    /**
     * This multipart call takes a single image part rather than an array, and, like the join calls
     * below, leaves its response data untyped as Object.
     */
    @Multipart
    @POST("api/lifestyles/challenge/team/create")
    Observable<BaseObjectLifeStyleModel<Object>> postCreateChallengeTeam(
            @Part("challenge_id") RequestBody challenge_id,
            @Part("name") RequestBody name,
            @Part("description") RequestBody description,
            @Part MultipartBody.Part image);

    @POST("api/lifestyles/challenge/team/join")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<Object>> postJoinChallengeTeam(@Body JoinGroupRequest body);

    @GET("api/lifestyles/challenge/team")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<GroupModel>> getListChallengeTeam(
            @Query("challenge_id") int challenge_id,
            @Query("page") int page,
            @Query("per_page") int per_page);

    @GET("api/lifestyles/challenge/team/members")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<MyTeamMember>> getListMemberChallengeMyTeam(
            @Query("challenge_id") int challenge_id,
            @Query("page") int page,
            @Query("per_page") int per_page);

    @POST("api/lifestyles/challenge/join")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<Object>> joinChallenge(@Body ChallengeTarget body);

    /**
     * postCheckCompleteChallenge and checkChallengeTarget both POST to the check path with
     * different body and response types; only checkChallengeTarget adds a locale query.
     */
    @POST("api/lifestyles/challenge/check")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<GroupCheckCompleteResponse>> postCheckCompleteChallenge(
            @Body GroupCheckCompleteRequest body
    );

    @POST("api/lifestyles/challenge/check")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<ChallengeTargetProgressResponse>> checkChallengeTarget(
            @Body ChallengeTargetProgressBody body,
            @Query("locale") String locale
    );

    /**
     * mall_id is an int here, whereas the other calls take it as a String; Retrofit writes either
     * as text in the query string.
     */
    @GET("api/lifestyles/events/hot")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<HotItem>> getHotData(
            @Query("mall_id") int mall_id,
            @Query("locale") String locale,
            @Query("page") int page,
            @Query("per_page") int per_page
    );

    @GET("api/lifestyles/fanclub/{id}")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<ReviewResponse>> getDetailReviewFanClub(@Path("id") int id);

    /**
     * Updating a review is a multipart POST to the review's own path, with images and attachments
     * as two separate part arrays; editReviewFanClub posts JSON to this same path.
     */
    @POST("api/lifestyles/fanclub/{id}")
    @Multipart
    Observable<BaseObjectLifeStyleModel<ReviewResponse>> updateNewFanClub(
            @Path("id") int id,
            @Part("rating") RequestBody rating,
            @Part("content") RequestBody content,
            @Part MultipartBody.Part[] images,
            @Part MultipartBody.Part[] attachments
    );

    /**
     * A DELETE with no body; the JSON header is still sent and the response data is untyped.
     */
    @DELETE("api/lifestyles/fanclub/{id}")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<Object>> deleteReviewFanClub(@Path("id") int id);

    /**
     * Each map entry becomes one query parameter, so the caller decides which filters are sent;
     * Retrofit throws when the request is built if the map holds a null key or value.
     */
    @GET("api/lifestyles/fanclub")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<ReviewResponse>> getReviewFanClub(
            @QueryMap Map<String, Object> params
    );

    @GET("api/lifestyles/fanclub/my")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<ReviewResponse>> getMyReviewFanClub(
            @QueryMap Map<String, Object> params
    );

    @GET("api/lifestyles/survey/{id}")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<Survey>> getSurveyUrl(
            @Path("id") int id
    );

    @GET("api/lifestyles/survey/list")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<Survey>> getSurveys(
            @Query("page") int page,
            @Query("per_page") int per_page
    );

    /**
     * Shares updateNewFanClub's path but sends a JSON ReviewHiddenRequest body instead of
     * multipart parts.
     */
    @POST("api/lifestyles/fanclub/{id}")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<ReviewResponse>> editReviewFanClub(
            @Path("id") int id,
            @Body ReviewHiddenRequest request);

    @GET("api/lifestyles/fanclub/rating")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseObjectLifeStyleModel<OverviewReviewResponse>> getRatingStore(
            @Query("mall_id") int mall_id,
            @Query("store_id") int store_id
    );

    /**
     * The ticket calls sit under api/tickets rather than api/lifestyles, resolved against the same
     * base URL as the rest.
     */
    @GET("api/tickets")
    @Headers(CONTENT_TYPE_JSON_UTF8)
    Observable<BaseArrayLifeStyleModel<VocTicket>> getVocTickets(
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("fcm_token") String fcm_token,
            @Query("language") String language
    );

    /**
     * Parts are written in parameter order, so the language field follows the images in the
     * multipart body.
     */
    @Multipart
    @POST("api/tickets")
    Observable<BaseObjectLifeStyleModel<VocTicket>> createNewVocTicket(
            @Part("user_name") RequestBody user_name,
            @Part("mobile_phone") RequestBody mobile_phone,
            @Part("email") RequestBody email,
            @Part("title") RequestBody title,
            @Part("message") RequestBody message,
            @Part("fcm_token") RequestBody fcm_token,
            @Part("mall_id") RequestBody mall_id,
            @Part("device_type") RequestBody device_type,
            @Part MultipartBody.Part[] images,
            @Part("language") RequestBody language);

}
