/*
 * Bridges a Flutter method channel named "fenvalor" to the native Fenvalor SDK singleton and its
 * app inbox. onMethodCall dispatches on the method name: it converts Dart arguments, most of all
 * the nested event maps for "track" and "getMediaJson", into SDK objects and Bundles, and sends
 * each reply through MethodResultWrapper. Asynchronous SDK callbacks reply later from inside their
 * APICallback. Inbox messages, catalogs and media JSON are flattened into maps or JSON strings
 * before they are sent back. Two calls register SDK listeners that push data to Dart over the same
 * channel, always on the main thread. The channel and context fields are shared between the engine
 * and activity lifecycle callbacks and the dispatcher.
 */
package com.fenvalor.fenvalor;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvalor.APICallback;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.fenvalor.AppInbox.Catalog;
import com.fenvalor.AppInbox.MessageInbox;
import com.fenvalor.AppInbox.OnNewMessageCallback;
import com.fenvalor.MediaJson;
import com.fenvalor.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts at once as the engine plugin, as the handler for every call on the channel, and as the
 * activity-lifecycle observer that decides which Context the SDK builder receives.
 */
public class FenvalorPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
  /**
   * Created in onAttachedToEngine. Besides receiving calls, it is used by the registered SDK
   * listeners to invoke "onReceiveNewData" and "handleChangeRoute" on the Dart side.
   */
  private MethodChannel channel;
  /**
   * Starts as the application context. It is replaced by the activity while one is attached and
   * reverted when the activity goes away, so "config" hands the SDK whichever of the two is
   * current at that moment.
   */
  private Context context;
  private Activity activity;

  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
    // The channel name must match the one the Dart side uses, or no calls arrive here.
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "fenvalor");
    channel.setMethodCallHandler(this);
    context = flutterPluginBinding.getApplicationContext();
  }

  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result rawResult) {
    // Replies are always delivered on the main thread
    MethodChannel.Result result = new MethodResultWrapper(rawResult);

    // Each case reads its arguments with call.argument, which yields null for a missing key. A
    // name with no case falls to notImplemented.
    switch (call.method) {
      case "getPlatformVersion":
        result.success("Android " + Build.VERSION.RELEASE);
        break;
      case "config": {
        String portalId = call.argument("portalId");
        String propsId = call.argument("propsId");
        String applicationId = call.argument("applicationId");
        // The three identifiers are passed through unchecked, and the builder receives the context
        // current at call time.
        FenvalorSdk.Builder builder = new FenvalorSdk.Builder(context, portalId, propsId, applicationId);
        try {
          builder.build();
          // Automatic screen-view tracking is turned off after every build, and template display
          // is turned on; "setIsDelivery" can later change the template flag.
          FenvalorSdk.getInstance().setTrackingScreenView(false);
          FenvalorSdk.getInstance().setIsShowTemplate(true);
          result.success(true);
        } catch (Exception e) {
          // A build failure is rethrown unchecked and leaves onMethodCall without going through
          // result.
          throw new RuntimeException(e);

        }
        break;
      }
      case "getPropsId":
        result.success(FenvalorSdk.getInstance().getPropsId());
        break;
      case "getDeviceId":
        result.success(FenvalorSdk.getDeviceStringId());
        break;
      case "getPushUid":
        result.success(FenvalorSdk.getInstance().getUidPush());
        break;

      case "getPortalId":
        result.success(FenvalorSdk.getInstance().getPortalId());
        break;
      case "setCustomerProperties":
        String customerId = call.argument("customerId");
        FenvalorSdk.getInstance().setCustomerId(customerId);
        result.success(true);
        break;
      case "getCustomerId":
        result.success(FenvalorSdk.getInstance().getCustomerId());
        break;
      case "setUid":
        String uid = call.argument("uid");
        FenvalorSdk.getInstance().setUid(uid);
        result.success(true);
        break;
      case "getUid":
        result.success(FenvalorSdk.getInstance().getUid());
        break;
      case "resetUid":
        FenvalorSdk.getInstance().resetUid();
        result.success(true);
        break;
      case "resetCustomer":
        FenvalorSdk.getInstance().resetCustomer();
        result.success(true);
        break;
      case "track":
        // Expected keys are "en" for the name plus optional "eventProps", "customerProps",
        // "objectProps", "userProps", "items" and "propsId". If the whole map is absent, nothing
        // is tracked, but the call still replies true.
        Map<String, Object> eventMap = call.argument("event");
        if (eventMap != null) {
          Object eventName = eventMap.get("en");
          // Only a missing name is rejected, with an INVALID_ARGUMENT error. The early return
          // skips the success reply at the end.
          if (eventName == null) {
            Log.w("EventName", "Event name cannot be null");
            result.error("INVALID_ARGUMENT", "Event name cannot be null", null);
            return;
          }

          FenvalorTrackEvent event = new FenvalorTrackEvent(eventName.toString());

          Object eventProps = eventMap.get("eventProps");
          Object customerProps = eventMap.get("customerProps");
          Object objectProps = eventMap.get("objectProps");
          Object userProps = eventMap.get("userProps");
          Object items = eventMap.get("items");

          Object propsId = eventMap.get("propsId");
          // The override applies only when its string form is non-empty, so "" or null leaves the
          // event's propsId unset.
          if (propsId != null && !TextUtils.isEmpty(propsId.toString())) {
            event.setPropsId(propsId.toString());
          }

          // The standard codec decodes Dart maps as HashMap. A value of any other type under these
          // keys is silently skipped, so the property group is just not set.
          if (eventProps instanceof HashMap<?, ?>) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> eventPropsMap = (HashMap<String, Object>) eventProps;
            Bundle eventPropsBundle = convertMapToBundle(eventPropsMap);
            event.setEventProperties(eventPropsBundle);
          }

          if (customerProps instanceof HashMap<?, ?>) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> customerPropsMap = (HashMap<String, Object>) customerProps;
            Bundle customerPropsBundle = convertMapToBundle(customerPropsMap);
            event.setCustomerProperties(customerPropsBundle);
          }

          if (userProps instanceof HashMap<?, ?>) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> myMap = (HashMap<String, Object>) userProps;
            Bundle myBundle = convertMapToBundle(myMap);
            event.setUserProperties(myBundle);
          }

          if (objectProps instanceof HashMap<?, ?>) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> jsonObjectProps = (HashMap<String, Object>) objectProps;
            Bundle objectPropsBundle = convertMapToBundle(jsonObjectProps);
            event.setObjectProperties(objectPropsBundle);
          }

          // Items are converted only when the list is non-empty and its first element is a Map;
          // the whole list is then cast on that basis. Only String, Integer, Double and Float
          // values are kept. For example, {"id":"a","qty":2,"price":9.5,"gift":true} becomes a
          // Bundle with id, qty and price, and gift is dropped.
          ArrayList<Bundle> itemsBundle = new ArrayList<>();
          if (items != null && items instanceof ArrayList) {
            ArrayList<?> jsonArrayItems = (ArrayList<?>) items;
            if (!jsonArrayItems.isEmpty() && jsonArrayItems.get(0) instanceof Map) {
              for (Map<?, ?> jsonObjectItem : (ArrayList<Map<?, ?>>) jsonArrayItems) {
                Bundle bundle = new Bundle();
                for (Map.Entry<?, ?> entry : jsonObjectItem.entrySet()) {
                  Object value = entry.getValue();
                  if (value instanceof String) {
                    bundle.putString((String) entry.getKey(), (String) value);
                  } else if (value instanceof Integer) {
                    bundle.putInt((String) entry.getKey(), (Integer) value);
                  } else if (value instanceof Double) {
                    bundle.putDouble((String) entry.getKey(), (Double) value);
                  } else if (value instanceof Float) {
                    bundle.putFloat((String) entry.getKey(), (Float) value);
                  }
                }
                itemsBundle.add(bundle);
              }
              // Reached only after the first-element check passes; otherwise the event carries no
              // items at all, not an empty list.
              event.setItems(itemsBundle);
            }
          }
          FenvalorSdk.getInstance().track(event);
        }
        result.success(true);
        break;
      case "trackScreen":
        String name = call.argument("name");
        String title = call.argument("title");
        String type = call.argument("type");

        FenvalorSdk.getInstance().trackingScreen(name, title, type);
        result.success(true);
        break;
      case "requestNotificationPermission":
        FenvalorSdk.getInstance().requestNotificationPermission();
        result.success(true);
        break;

      case "getMessage":
        // The catalog id list is passed raw. page is unboxed from Integer, so a missing "page"
        // argument throws here.
        List catalogIds = call.argument("catalogId");
        int page = call.argument("page");
        FenvalorSdk.getInstanceAppInbox().getListNotification(catalogIds, page, new APICallback<List<MessageInbox>>() {
          @Override
          public void onResponse(List<MessageInbox> response) {
            ArrayList<Object> jsonArrayString = new ArrayList<>();
            // Each message becomes a string map from toJsonInboxItem, so Dart receives a list of
            // maps.
            for (MessageInbox notif : response) {
              try {
                jsonArrayString.add(toJsonInboxItem(notif));
              } catch (JSONException e) {
                ArrayList<Object> emptyList = new ArrayList<>();
                result.success(emptyList);
              }
            }
            result.success(jsonArrayString);
          }

          @Override
          public void onFailure(Throwable t) {
            ArrayList<Object> jsonArrayString = new ArrayList<>();
            result.success(jsonArrayString);
          }
        });
        break;
      case "getMessageById":
        String messageId = (String) call.argument("messageId");
        FenvalorSdk.getInstanceAppInbox().getDetailMessage(messageId, new APICallback<MessageInbox>() {
          @Override
          public void onResponse(MessageInbox response) {
            Map<String, String> mapping;
            try {
              mapping = toJsonInboxItem(response);
            } catch (JSONException e) {
              // A conversion failure is rethrown on whatever thread runs this callback, and no
              // reply is sent from here.
              throw new RuntimeException(e);
            }
            result.success(mapping);
          }

          @Override
          public void onFailure(Throwable t) {
            HashMap<String, String> mapping = new HashMap<>();
            result.success(mapping);
          }
        });
        break;

      case "modifyAction":
        ArrayList<String> messageIds = call.argument("messageId");
        // The integer is compared with the SDK's READ and DELETE status values. Any other value
        // updates nothing, but the call still replies true.
        int action = call.argument("action");
        if (action == MessageInbox.MessageStatus.READ.getValue()) {
          FenvalorSdk.getInstanceAppInbox().updateMessage(messageIds, MessageInbox.MessageStatus.READ);
        } else if (action == MessageInbox.MessageStatus.DELETE.getValue()) {
          FenvalorSdk.getInstanceAppInbox().updateMessage(messageIds, MessageInbox.MessageStatus.DELETE);
        }
        result.success(true);
        break;
      case "getAllLabels":
        // Each catalog is sent as a JSON string, so Dart gets a list of strings here, unlike the
        // list of maps that "getMessage" returns.
        FenvalorSdk.getInstanceAppInbox().getAllLabels(new APICallback<List<Catalog>>() {
          @Override
          public void onResponse(List<Catalog> response) {
            ArrayList<Object> jsonArrayString = new ArrayList<>();
            for (Catalog notif : response) {
              jsonArrayString.add(toJsonStringCatalog(notif));
            }
            result.success(jsonArrayString);
          }

          @Override
          public void onFailure(Throwable t) {
            ArrayList<Object> jsonArrayString = new ArrayList<>();
            result.success(jsonArrayString);
          }
        });
        break;
      case "getUnreadMessageCount":
        FenvalorSdk.getInstanceAppInbox().getCountNotificationUnread(new APICallback<Integer>() {
          @Override
          public void onResponse(Integer response) {
            result.success(response);
          }

          @Override
          public void onFailure(Throwable t) {
            // A failure is reported as a count of 0.
            result.success(0);
          }
        });
        break;
      case "enableLogging":
        // true selects DEBUG and false selects NONE; the Boolean is unboxed, so the "enable"
        // argument must be present.
        Boolean enable = call.argument("enable");
        if (enable) {
          FenvalorSdk.getInstance().setLogLevel(FenvalorSdk.LogLevel.DEBUG);
        }else {
          FenvalorSdk.getInstance().setLogLevel(FenvalorSdk.LogLevel.NONE);
        }
        result.success(true);
        break;
      case "handleDeeplinkUrl":
        String url = call.argument("url");
        FenvalorSdk.getInstance().handleDeeplinkURL(url);
        result.success(true);
        break;
      case "newMessageReceived":
        // Every call registers a fresh callback object with the inbox; the reply only confirms the
        // registration.
        onNewMessageReceive();
        result.success(true);
        break;
      case "setHandleChangeRouteTemplate":
        setHandleChangeRouteTemplate();
        result.success(true);
        break;
      case "getMediaJson":
        // Builds the event the same way as "track", except that no "propsId" override is read. The
        // reply comes only from the SDK callback.
        Map<String, Object> eventParams = call.argument("event");
        String storyId = call.argument("storyId");
        if (eventParams != null) {
          Object eventName = eventParams.get("en");
          if (eventName == null) {
            Log.w("EventName", "Event name cannot be null");
            return;
          }

          FenvalorTrackEvent event = new FenvalorTrackEvent(eventName.toString());

          Object eventProps = eventParams.get("eventProps");
          Object customerProps = eventParams.get("customerProps");
          Object objectProps = eventParams.get("objectProps");
          Object userProps = eventParams.get("userProps");
          Object items = eventParams.get("items");

          if (eventProps instanceof HashMap<?, ?>) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> eventPropsMap = (HashMap<String, Object>) eventProps;
            Bundle eventPropsBundle = convertMapToBundle(eventPropsMap);
            event.setEventProperties(eventPropsBundle);
          }

          if (customerProps instanceof HashMap<?, ?>) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> customerPropsMap = (HashMap<String, Object>) customerProps;
            Bundle customerPropsBundle = convertMapToBundle(customerPropsMap);
            event.setCustomerProperties(customerPropsBundle);
          }

          if (userProps instanceof HashMap<?, ?>) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> myMap = (HashMap<String, Object>) userProps;
            Bundle myBundle = convertMapToBundle(myMap);
            event.setUserProperties(myBundle);
          }

          if (objectProps instanceof HashMap<?, ?>) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> jsonObjectProps = (HashMap<String, Object>) objectProps;
            Bundle objectPropsBundle = convertMapToBundle(jsonObjectProps);
            event.setObjectProperties(objectPropsBundle);
          }

          ArrayList<Bundle> itemsBundle = new ArrayList<>();
          if (items != null && items instanceof ArrayList) {
            ArrayList<?> jsonArrayItems = (ArrayList<?>) items;
            if (!jsonArrayItems.isEmpty() && jsonArrayItems.get(0) instanceof Map) {
              for (Map<?, ?> jsonObjectItem : (ArrayList<Map<?, ?>>) jsonArrayItems) {
                Bundle bundle = new Bundle();
                for (Map.Entry<?, ?> entry : jsonObjectItem.entrySet()) {
                  Object value = entry.getValue();
                  if (value instanceof String) {
                    bundle.putString((String) entry.getKey(), (String) value);
                  } else if (value instanceof Integer) {
                    bundle.putInt((String) entry.getKey(), (Integer) value);
                  } else if (value instanceof Double) {
                    bundle.putDouble((String) entry.getKey(), (Double) value);
                  } else if (value instanceof Float) {
                    bundle.putFloat((String) entry.getKey(), (Float) value);
                  }
                }
                itemsBundle.add(bundle);
              }
              event.setItems(itemsBundle);
            }
          }
          // A non-empty storyId selects the overload that takes it. A null or "" storyId selects
          // the overload without it.
          if (!TextUtils.isEmpty(storyId)) {
            FenvalorSdk.getInstance().getMediaJson(event, storyId, new APICallback<MediaJson>() {
              @Override
              public void onResponse(MediaJson response) {
                // The reply is the Gson serialization of the response as one JSON string, not a
                // map.
                String mediaData = toJsonStringMediaJson(response);
                result.success(mediaData);
              }

              @Override
              public void onFailure(Throwable error) {
                // Failures reach Dart as a MEDIA_JSON_ERROR error, with the throwable's message,
                // or null when there is no throwable.
                result.error("MEDIA_JSON_ERROR", error != null ? error.getMessage() : null, null);
              }
            });
          } else {
            FenvalorSdk.getInstance().getMediaJson(event, new APICallback<MediaJson>() {
              @Override
              public void onResponse(MediaJson response) {
                String mediaData = toJsonStringMediaJson(response);
                result.success(mediaData);
              }

              @Override
              public void onFailure(Throwable error) {
                result.error("MEDIA_JSON_ERROR", error != null ? error.getMessage() : null, null);
              }
            });
          }
        }
        break;
      case "setIsDelivery":
        // Boolean.TRUE.equals makes a missing or non-boolean argument count as false.
        boolean value = Boolean.TRUE.equals(call.argument("value"));
        FenvalorSdk.getInstance().setIsShowTemplate(value);
        result.success(true);
        break;
      case "appInboxInit":
        String destinationId = call.argument("destinationId");
        String audienceType = call.argument("audienceType");
        FenvalorSdk.getInstanceAppInbox().init(destinationId, audienceType);
        result.success(true);
        break;
      case "handleTrackingUrl":
        String data = (String) call.argument("trackingUrl");
        FenvalorSdk.handleTrackingUrl(data);
        result.success(true);
        break;
      case "setPageLimit":
        // The explicit cast and unboxing mean that a missing or non-integer "limit" throws before
        // the SDK is called.
        int limit = (Integer) call.argument("limit");
        FenvalorSdk.getInstanceAppInbox().setPageLimit(limit);
        result.success(true);
        break;
      default:
        result.notImplemented();
        break;
    }
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    // Only the handler is detached; the channel object stays referenced by any listeners
    // registered earlier.
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    // From here on, "config" passes the activity to the SDK builder instead of the application
    // context.
    this.context = binding.getActivity();
  }

  /**
   * Left empty, so the old activity stays in context until onReattachedToActivityForConfigChanges
   * replaces it.
   */
  @Override
  public void onDetachedFromActivityForConfigChanges() {
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    this.context = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivity() {
    // Derives the application context from whatever context is current, so later builds no longer
    // hold the activity.
    this.context = context.getApplicationContext();
  }

  /**
   * Posts every reply to a Handler on the main looper, so SDK callbacks that run on background
   * threads can still answer the channel. It posts even when already on the main thread, so the
   * reply is always delivered asynchronously.
   */
  public static class MethodResultWrapper implements MethodChannel.Result {
    private MethodChannel.Result methodResult;
    private Handler handler;

    public MethodResultWrapper(MethodChannel.Result result) {
      methodResult = result;
      // The handler is bound to the main looper explicitly, which makes the thread that builds the
      // wrapper irrelevant.
      handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void success(final Object result) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          methodResult.success(result);
        }
      });
    }

    @Override
    public void error(
        final String errorCode, final String errorMessage, final Object errorDetails) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          methodResult.error(errorCode, errorMessage, errorDetails);
        }
      });
    }

    @Override
    public void notImplemented() {
      handler.post(new Runnable() {
        @Override
        public void run() {
          methodResult.notImplemented();
        }
      });
    }
  }

  /**
   * Recursively copies String, Integer and Double values, and turns nested Maps into nested
   * Bundles. Other types, such as Boolean, Long, List or null, are dropped. For example,
   * {"a":"x","n":3,"o":{"b":1.5},"f":true} becomes a Bundle with a="x", n=3 and o={b=1.5}, with f
   * missing. Unlike the items loop, it handles nested maps but not Float.
   */
  private Bundle convertMapToBundle(Map<String, Object> map) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      if (value instanceof String) {
        bundle.putString(key, (String) value);
      } else if (value instanceof Integer) {
        bundle.putInt(key, (Integer) value);
      } else if (value instanceof Map) {
        @SuppressWarnings("unchecked")
        Map<String, Object> nestedMap = (Map<String, Object>) value;
        Bundle nestedBundle = convertMapToBundle(nestedMap);
        bundle.putBundle(key, nestedBundle);
      } else if (value instanceof Double) {
        bundle.putDouble(key, (Double) value);
      }
    }
    return bundle;
  }

  /**
   * Flattens a message into snake_case string entries; getters that return null are stored as null
   * values. The method declares JSONException, so every caller has to wrap the conversion.
   */
  private Map<String, String> toJsonInboxItem(MessageInbox item) throws JSONException {
    HashMap<String, String> mapping = new HashMap<String, String>();
    mapping.put("button_app_url_2", item.getButtonAppUrl2());
    mapping.put("button_app_url_1", item.getButtonAppUrl1());
    mapping.put("content", item.getContent());
    mapping.put("last_updated", item.getLastUpdated());
    mapping.put("app_url", item.getAppUrl());
    mapping.put("item_id", item.getItemId());
    mapping.put("heading", item.getHeading());
    mapping.put("date_created", item.getDateCreated());
    mapping.put("image_url", item.getImageUrl());
    mapping.put("button_label_1", item.getButtonLabel1());

    // catalog_ids is always present as a JSON array string. For example, ["c1","c2"] becomes
    // "[\"c1\",\"c2\"]", and a null list becomes "[]".
    if (item.getCatalogIds() != null) {
      mapping.put("catalog_ids", new JSONArray(item.getCatalogIds()).toString());
    } else {
      mapping.put("catalog_ids", new JSONArray().toString());
    }

    mapping.put("button_label_2", item.getButtonLabel2());
    mapping.put("launch_url", item.getLaunchUrl());
    mapping.put("button_launch_url_1", item.getButtonLaunchUrl1());
    mapping.put("button_launch_url_2", item.getButtonLaunchUrl2());
    mapping.put("lookup_type", item.getLookupType());
    mapping.put("template_id", item.getTemplateId());
    mapping.put("status", item.getStatus());
    mapping.put("tracking_url", item.getTrackingUrl());

    return mapping;
  }

  /**
   * Produces a JSON string with only catalogId and catalogName, built by Utils from a plain map.
   */
  private String toJsonStringCatalog(Catalog catalog) {
    HashMap<String, Object> mapping = new HashMap<>();
    mapping.put("catalogId", catalog.getCatalogId());
    mapping.put("catalogName", catalog.getCatalogName());
    return Utils.convertHashMapToJson(mapping);
  }

  private String toJsonStringMediaJson(MediaJson mediaJson) {
    // Uses default Gson settings, so field names come from MediaJson's fields or their
    // annotations, and a null response serializes as "null".
    Gson gson = new GsonBuilder().create();
    return gson.toJson(mediaJson);
  }

  /**
   * Runs the task inline when called on the main thread and posts it otherwise, unlike
   * MethodResultWrapper, which always posts. Either way, channel.invokeMethod runs on the main
   * thread.
   */
  private void runOnMainUIThread(Runnable runnable) {
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      runnable.run();
      return;
    }

    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(runnable);
  }

  private void onNewMessageReceive() {
    // Each new message is converted with toJsonInboxItem and pushed to Dart as "onReceiveNewData"
    // with a string map argument.
    FenvalorSdk.getInstanceAppInbox().addOnNewMessageCallback(new OnNewMessageCallback() {
      @Override
      public void onNewMessage(MessageInbox newMessages) {
        runOnMainUIThread(new Runnable() {
          @Override
          public void run() {
            try {
              channel.invokeMethod("onReceiveNewData", toJsonInboxItem(newMessages));
            } catch (JSONException e) {
              throw new RuntimeException(e);
            }
          }
        });
      }

      // This callback interface also requires run(), which is left empty here, so only
      // onNewMessage forwards anything.
      @Override
      public void run() {

      }
    });
  }

  private void setHandleChangeRouteTemplate() {
    // Installs a static SDK hook that forwards each route string to Dart as "handleChangeRoute",
    // switching to the main thread first when needed.
    FenvalorSdk.setHandleChangeRouteTemplate(new FenvalorSdk.OSHandleChangeRouteTemplate() {
      @Override
      public void callbackRoute(String s) {
        runOnMainUIThread(new Runnable() {
          @Override
          public void run() {
            channel.invokeMethod("handleChangeRoute", s);
          }
        });
      }
    });
  }
}
