/*
 * Singleton client that binds BookingApi to the service URL and partner key from BasicProvider.
 * Each request is forwarded through the inherited execute, which delivers the typed result to an
 * ILogicListener. Most methods pass their arguments straight through. calculateDiscount wraps a
 * JSON string as the request body. getHubNearBy turns zero coordinates and an empty province into
 * omitted parameters. submitBooking flattens a BookingRequest into a query map in a LazyAsyncTask
 * before sending.
 */
package vn.obranix.sdk.booking.service;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.retrofit.ILogicService;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.basic.utils.ParserUtil;
import vn.obranix.sdk.booking.entity.BookingResult;
import vn.obranix.sdk.booking.entity.BoxSizeEntity;
import vn.obranix.sdk.booking.entity.CategoryEntity;
import vn.obranix.sdk.booking.entity.OrderDetail;
import vn.obranix.sdk.booking.entity.PricingEntity;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.entity.PromotionEntity;
import vn.obranix.sdk.booking.entity.PublicKey;
import vn.obranix.sdk.booking.service.request.BookingRequest;

public class BookingService extends ILogicService {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static BookingService instance;


    /**
     * Field initializers run after the ILogicService constructor returns, so startService is
     * called once the URL and key have been passed to super.
     */
    private final BookingApi restApi = startService(BookingApi.class);


    private BookingService() {
        // The URL and key are read from BasicProvider only once, when the first getInstance call
        // creates the instance, so they must be set before that call.
        super(BasicProvider.getInstance().ServiceUrl, BasicProvider.getInstance().PartnerKey);
    }


    public static BookingService getInstance() {
        // The check and creation run under the class lock, so concurrent first calls build only
        // one instance.
        synchronized (BookingService.class) {
            if (instance == null) {
                instance = new BookingService();
            }
        }
        return instance;
    }

    /**
     * Get list Box is available currently by Hub code
     */
    public void getAvailableBox(String hubCode, ILogicListener<BoxSizeEntity> listener) {
        this.execute(restApi.getAvailableBox(hubCode), listener);
    }

    /**
     * Get list Promotion
     */
    public void getCoupon(ILogicListener<PromotionEntity> listener) {
        this.execute(restApi.getCoupon(), listener);
    }

    /**
     * Calculate discount for a Hub, offer code and payment type
     */
    public void calculateDiscount(String code, String pickupTime, String boxQuantity, String parser, ILogicListener<PricingEntity> listener) {
        // Null or empty JSON sends an empty body. The three strings fill hubCode, offerCode and
        // paymentType in that order.
        RequestBody body = !TextUtils.isEmpty(parser) ? RequestBody.create(MediaType.parse("application/json"), parser) : RequestBody.create(null, new byte[0]);
        this.execute(restApi.calculateDiscount(code, pickupTime, boxQuantity, body), listener);
    }

    /**
     * Submit booking, sending the request's fields as query parameters
     */
    public void submitBooking(BookingRequest request, ILogicListener<BookingResult> listener) {
        // LazyAsyncTask runs doInBackground with the request and hands its return value to
        // onPostExecute, which starts the HTTP call. The listener therefore hears back only after
        // both steps.
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<BookingRequest, HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> doInBackground(BookingRequest bookingRequest) {
                // Serialising to JSON and reading it back turns the request's fields into pairs
                // keyed by their JSON names. Nested objects and arrays stay as JSONObject and
                // JSONArray values, which end up in the query as JSON text.
                String json = ParserUtil.getInstance().getJsonFromObject(bookingRequest);
                HashMap<String, Object> objectHashMap = new HashMap<String, Object>();
                try {
                    JSONObject jObject  = new JSONObject(json);
                    Iterator<?> keys = jObject.keys();

                    while( keys.hasNext() ) {
                        String key = (String) keys.next();
                        // JSONObject keys are unique, so no entry overwrites another.
                        objectHashMap.put(key, jObject.get(key));

                    }
                } catch (JSONException e) {
                    // If the JSON cannot be parsed, the task returns null, and onPostExecute
                    // passes that null map on.
                    return null;
                }

                return objectHashMap;
            }

            @Override
            public void onPostExecute(HashMap<String, Object> t) {
                BookingService.this.execute(restApi.submitBooking(t), listener);
            }
        }, request);


    }

    /**
     * Calculate price for a size
     */
    public void boxPricing(String code, String size, ILogicListener<PricingEntity> listener) {
        // size is sent as the boxSize query parameter.
        this.execute(restApi.boxPricing(code, size), listener);
    }


    /**
     * Get public key of an Order
     */
    public void publicKey(String waybill, ILogicListener<PublicKey> listener) {
        // waybill fills the orderCode path segment.
        this.execute(restApi.publicKey(waybill), listener);
    }

    /**
     * Get a random Hub
     */
    public void getRandomHub(ILogicListener<PrimaryHub> listener) {
        this.execute(restApi.getRandomHub(), listener);
    }

    /**
     * Get all hub near by
     * latitude
     * longitude
     * province
     * page
     * pageSize
     */
    public void getHubNearBy(double lat, double lng, String province, int page, int pageSize, ILogicListener<PrimaryHub> listener) {
        // Exactly 0.0 means no coordinate, and null drops lat or lng from the query; for example,
        // (0.0, 105.8) sends only lng.
        Double latitude = 0.0 != lat ? new Double(lat) : null;
        Double longitude = 0.0 != lng ? new Double(lng) : null;
        String pr = !TextUtils.isEmpty(province) ? province : null;
        // hubType is fixed to HUB_AUTO on every call.
        this.execute(restApi.getHubNearBy(latitude, longitude, "HUB_AUTO", page, pageSize, pr), listener);
    }

    /**
     * Get detail Booking
     * partnerCode
     * publicKey
     */
    public void getBookingDetailReceive(String partnerCode, String publicKey, ILogicListener<BookingResult> listener) {
        // partnerCode fills the userInfo path segment and publicKey fills the partnerWaybill
        // segment.
        this.execute(restApi.getBookingDetailReceive(partnerCode, publicKey), listener);

    }

    /**
     * Get all list Order
     * filter, page..., orderStatus
     */
    public void getListReceive(int page, int pageSize, String filter, ILogicListener<OrderDetail> listener, String... orderStatus) {
        // filter becomes the receiverInfo path segment; with no orderStatus values, that parameter
        // is left out.
        this.execute(restApi.getListReceive(filter, page, pageSize, orderStatus), listener);
    }

    /**
     * Get all list Category
     */
    public void getCategories(ILogicListener<CategoryEntity> listener) {
        this.execute(restApi.getCategories(), listener);

    }

    /**
     * Get detail Hub by Code
     * hubCode
     */
    public void getHubInfo(String hubCode, ILogicListener<PrimaryHub> listener) {
        this.execute(restApi.getHubInfo(hubCode), listener);
    }


}
