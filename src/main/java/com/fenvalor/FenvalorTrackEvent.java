package com.fenvalor;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One event for the Fenvalor data and delivery servers: its name, the property groups the caller
 * sets (event, customer, user, object, items) and an optional props id that overrides the SDK's.
 * The bodies add who and where the event comes from: visitor and customer ids, session, stored
 * UTM and click beacon, and the device context the SDK collected.
 */
public class FenvalorTrackEvent {
    private final String eventName;
    private String propsId;
    private Bundle eventProperties;
    private Bundle customerProperties;
    private Bundle userProperties;
    private Bundle objectProperties;
    private ArrayList<Bundle> items;

    public FenvalorTrackEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPropsId() {
        return propsId;
    }

    public void setPropsId(String propsId) {
        this.propsId = propsId;
    }

    public void setEventProperties(Bundle eventProperties) {
        this.eventProperties = eventProperties;
    }

    public void setCustomerProperties(Bundle customerProperties) {
        this.customerProperties = customerProperties;
    }

    public void setUserProperties(Bundle userProperties) {
        this.userProperties = userProperties;
    }

    public void setObjectProperties(Bundle objectProperties) {
        this.objectProperties = objectProperties;
    }

    public void setItems(ArrayList<Bundle> items) {
        this.items = items;
    }

    /** The body of the data server's event call; a new map on each call. */
    public HashMap<String, Object> getEventBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("en", eventName);
        body.put("ts", System.currentTimeMillis());
        FenvalorSdk sdk = FenvalorSdk.getInstance();
        if (sdk.getContext() != null) {
            SharedPrefsHelper prefs = FenvalorSdk.getSharedPrefsHelper(sdk.getContext());
            body.put("uid", sdk.getUid());
            putIfNotEmpty(body, "customer_id", sdk.getCustomerId());
            putIfNotEmpty(body, "session_id", prefs.getString(SharedPrefsHelper.KEY_SESSION_ID));
            putIfNotEmpty(body, "utm", Utils.convertJsonToHashMap(prefs.getString(SharedPrefsHelper.KEY_UTM)));
            putIfNotEmpty(body, "beacon", prefs.getString(SharedPrefsHelper.KEY_CLICK_BEACON));
        }
        if (sdk.getTrackingContext() != null) {
            body.put("context", toMap(sdk.getTrackingContext()));
        }
        putIfNotEmpty(body, "eventProps", toMap(eventProperties));
        putIfNotEmpty(body, "customerProps", toMap(customerProperties));
        putIfNotEmpty(body, "userProps", toMap(userProperties));
        putIfNotEmpty(body, "objectProps", toMap(objectProperties));
        if (items != null && !items.isEmpty()) {
            body.put("items", toList(items));
        }
        return body;
    }

    /** The body of the delivery server's interaction call: the same event; a new map on each call. */
    public HashMap<String, Object> getEventDeliveryBody() {
        return getEventBody();
    }

    private static void putIfNotEmpty(Map<String, Object> body, String key, Object value) {
        if (value == null || (value instanceof String && TextUtils.isEmpty((String) value))
                || (value instanceof Map && ((Map<?, ?>) value).isEmpty())) {
            return;
        }
        body.put(key, value);
    }

    private static HashMap<String, Object> toMap(Bundle bundle) {
        HashMap<String, Object> map = new HashMap<>();
        if (bundle == null) {
            return map;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                value = toMap((Bundle) value);
            } else if (value instanceof List) {
                value = toList((List<?>) value);
            }
            map.put(key, value);
        }
        return map;
    }

    private static List<Object> toList(List<?> values) {
        List<Object> list = new ArrayList<>();
        for (Object value : values) {
            list.add(value instanceof Bundle ? toMap((Bundle) value) : value);
        }
        return list;
    }

    @Override
    public String toString() {
        return "FenvalorTrackEvent{" + eventName + "}";
    }
}
