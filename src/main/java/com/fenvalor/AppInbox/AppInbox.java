/*
 * Sends each inbox request through the network repository with the portal id, destination,
 * audience and the id that audience is looked up by, and turns the JSON answer into model objects
 * for the caller's APICallback. Every answer passes through DataCallback, which checks the status
 * and the "data" field before a per-request onData parses it, so error answers and parse errors
 * reach the caller's onFailure the same way. The destination and audience set by init, and the set
 * of message ids already seen, persist between calls. Until init runs, the visitor defaults apply.
 */
package com.fenvalor.AppInbox;

import com.fenvalor.APICallback;
import com.fenvalor.FenvalorNetworkRepository;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.HelpersPackage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app inbox of one portal: pages of messages of the chosen catalogs, a message's detail, the
 * labels, the unread count, and status changes. The inbox is read for one audience, set by init:
 * the signed-in customer ("customer", looked up by customer id) or the device's visitor (looked
 * up by the visitor id). The answers carry their payload under "data": "rows" for lists, "count"
 * for the unread count, the message itself for a detail. Messages that show up on a first page
 * after the first read are handed to the new-message callbacks.
 */
public class AppInbox {
    private static final String AUDIENCE_CUSTOMER = "customer";
    private final HelpersPackage hp;
    private final String portalId;
    /**
     * Sent with list, label, count and update requests until init replaces it; the detail request
     * does not send it.
     */
    private String destinationId = "0";
    /**
     * Any value other than "customer" makes lookupId use the visitor id.
     */
    private String audienceType = "visitor";
    private int pageLimit = 10;
    private final List<OnNewMessageCallback> newMessageCallbacks = new ArrayList<>();
    /**
     * Ids of messages seen on first pages since the last init; null means no first page has been
     * read yet, so the next one is only recorded, not announced.
     */
    private Set<String> knownMessageIds;

    public AppInbox(HelpersPackage hp, String portalId) {
        this.hp = hp;
        this.portalId = portalId;
    }

    public void init(String destinationId, String audienceType) {
        // Null arguments keep the current values, so init(null, null) only clears the seen ids.
        if (destinationId != null) this.destinationId = destinationId;
        if (audienceType != null) this.audienceType = audienceType;
        // Clearing makes the next first page a fresh baseline, so switching audience does not
        // announce the whole inbox of the new audience.
        knownMessageIds = null;
    }

    public void setPageLimit(int limit) {
        this.pageLimit = limit;
    }

    public void addOnNewMessageCallback(OnNewMessageCallback callback) {
        newMessageCallbacks.add(callback);
    }

    private FenvalorNetworkRepository repository() {
        return hp.getNetworkRepository();
    }

    /**
     * Read on every request rather than kept, so a customer id set after init is picked up by the
     * next call.
     */
    private String lookupId() {
        FenvalorSdk sdk = FenvalorSdk.getInstance();
        if (AUDIENCE_CUSTOMER.equals(audienceType)) {
            return sdk.getCustomerId();
        }
        return sdk.getUid();
    }

    public void getListNotification(List<String> catalogIds, int page, APICallback<List<MessageInbox>> callback) {
        repository().getListNotification(portalId, catalogIds, destinationId, lookupId(), audienceType, page, pageLimit)
                .enqueue(new DataCallback(callback) {
                    @Override
                    void onData(JsonElement data) {
                        List<MessageInbox> messages = new ArrayList<>();
                        for (JsonElement row : rows(data)) {
                            messages.add(MessageInbox.fromJson(row.getAsJsonObject()));
                        }
                        // Only first pages feed the new-message check (0 and negative pages count
                        // as first), so paging further back never fires the callbacks.
                        if (page <= 1) {
                            announceNew(messages);
                        }
                        // Any announcements have already run by the time the caller receives the
                        // list.
                        callback.onResponse(messages);
                    }
                });
    }

    /**
     * Example: seen {a, b}, first page [c, a]: c is announced to each callback in order of
     * registration, and the seen set becomes {a, b, c}. Ids that dropped off the page stay in the
     * set, so a message is announced at most once per init.
     */
    private void announceNew(List<MessageInbox> messages) {
        Set<String> ids = new HashSet<>();
        for (MessageInbox message : messages) {
            ids.add(message.getItemId());
        }
        if (knownMessageIds != null) {
            for (MessageInbox message : messages) {
                if (!knownMessageIds.contains(message.getItemId())) {
                    for (OnNewMessageCallback callback : newMessageCallbacks) {
                        callback.onNewMessage(message);
                    }
                }
            }
            ids.addAll(knownMessageIds);
        }
        knownMessageIds = ids;
    }

    public void getDetailMessage(String messageId, APICallback<MessageInbox> callback) {
        repository().getMessageDetail(messageId, portalId, lookupId(), audienceType)
                .enqueue(new DataCallback(callback) {
                    @Override
                    void onData(JsonElement data) {
                        callback.onResponse(MessageInbox.fromJson(data.getAsJsonObject()));
                    }
                });
    }

    public void updateMessage(List<String> messageIds, MessageInbox.MessageStatus status) {
        // With no caller callback, a failure is only logged and a successful answer is ignored; an
        // answer without "data" still counts as a failure.
        repository().updateNotification(portalId, messageIds, status.getValue(), destinationId, lookupId(), audienceType)
                .enqueue(new DataCallback(null) {
                    @Override
                    void onData(JsonElement data) {
                    }
                });
    }

    public void getAllLabels(APICallback<List<Catalog>> callback) {
        repository().getAllLabels(portalId, lookupId(), audienceType, destinationId)
                .enqueue(new DataCallback(callback) {
                    @Override
                    void onData(JsonElement data) {
                        List<Catalog> catalogs = new ArrayList<>();
                        for (JsonElement row : rows(data)) {
                            catalogs.add(Catalog.fromJson(row.getAsJsonObject()));
                        }
                        callback.onResponse(catalogs);
                    }
                });
    }

    public void getCountNotificationUnread(APICallback<Integer> callback) {
        repository().getCountNotificationUnread(portalId, lookupId(), audienceType, destinationId)
                .enqueue(new DataCallback(callback) {
                    @Override
                    void onData(JsonElement data) {
                        JsonObject object = data.getAsJsonObject();
                        // A data object without "count" reads as 0 unread.
                        callback.onResponse(object.has("count") ? object.get("count").getAsInt() : 0);
                    }
                });
    }

    /**
     * Accepts data that is itself the array, or an object holding "rows". An object without "rows"
     * gives no items, and any other data makes getAsJsonObject throw, which DataCallback reports
     * as a failure.
     */
    private static Iterable<JsonElement> rows(JsonElement data) {
        if (data.isJsonArray()) {
            return data.getAsJsonArray();
        }
        JsonObject object = data.getAsJsonObject();
        return object.has("rows") ? object.getAsJsonArray("rows") : new ArrayList<>();
    }

    /** Hands the answer's "data" on, and reports a failed call, an error status or a bad body. */
    private abstract static class DataCallback implements Callback<JsonObject> {
        private final APICallback<?> callback;

        DataCallback(APICallback<?> callback) {
            this.callback = callback;
        }

        abstract void onData(JsonElement data);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            JsonObject body = response.body();
            // A non-2xx status, no body, or "data" missing or JSON null all fail with the HTTP
            // code in the message, so a 200 without data reads "app inbox answered 200".
            if (!response.isSuccessful() || body == null || !body.has("data") || body.get("data").isJsonNull()) {
                onFailure(call, new IllegalStateException("app inbox answered " + response.code()));
                return;
            }
            try {
                onData(body.get("data"));
            } catch (RuntimeException e) {
                onFailure(call, e);
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            FenvalorSdk.logger.error(t, "app inbox request failed");
            // Null only for status updates, which have no caller to tell.
            if (callback != null) {
                callback.onFailure(t);
            }
        }
    }
}
