/*
 * Bundles several unrelated callback interfaces into one object built from three untyped slots
 * (host, extra and value) plus a kind. Each interface method casts the slots to the types it
 * needs, so the types an instance was built with decide which of its methods can run without a
 * ClassCastException. Only apply reads kind: 5 writes one event with its payload chunks and
 * metadata rows, 6 reads events from a cursor, and any other value builds a metrics summary.
 * execute joins two of these by creating a kind-5 instance and handing it to store.d. The
 * remaining methods handle a date picker, a list click, a cancel signal, init completion and a
 * messaging token result.
 */
package com.brivevex.app.ui.feature.tabhome;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.Transition;

import cb.l_2;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.adapter.listener.OnItemClickListener;
import com.brivevex.app.ui.feature.redeem.memberShip.FilterTransactionDialog;
import com.brivevex.app.ui.feature.tabhome.evoucher.DialogNotice;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.DialogListCampLuckyFragment;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jb.f_2;
import jb.h_2;

import app.shared.i0;
import app.shared.n0_2;

/**
 * Shared callback object; {@code kind} selects which of the wrapped operations runs.
 */
public final class TabHomeDispatcher
implements DialogNotice.IOnDismissListener, HomeFragment.OnInitCompletedListener, OnItemClickListener, SuccessContinuation, kb.b_2, f_2, w1.c_2, com.ycuwq.datepicker.date.d_2, CancellationSignal.OnCancelListener {
    /**
     * Read only by apply; the other methods ignore it.
     */
    public final int kind;
    /**
     * The type and meaning of host, extra and value change from method to method, as shown at each
     * cast. All three are final and set once.
     */
    public final Object host;
    public final Object extra;
    public final Object value;

    /**
     * Argument order is host, extra, value. The overload at the end of the class takes value
     * before extra.
     */
    public TabHomeDispatcher(Object host, Object extra, Object value, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public void onInitCompleted() {
        // Expects value to be a String and extra a Class. The String-taking constructor fills the
        // slots in that order.
        HomeActivity.navigateAfterInit((HomeActivity) this.host, (String) this.value, (Class) this.extra);
    }

    @Override
    public void accept(Object object) {
        n0_2 listener = (n0_2) object;
        // host must be an f2.e_2. Its field a goes to listener.b as the first argument, followed
        // by extra and value.
        int windowIndex = ((f2.e_2) this.host).a;
        n2.g_2 loadData = (n2.g_2) this.value;
        listener.b(windowIndex, (i0) this.extra, loadData);
    }

    @Override
    public Object apply(Object object) {
        // Kept in a local because both the size check in kind 5 and reason code 2 in the default
        // branch use it.
        fb.c_2 cacheFull = fb.c_2.CACHE_FULL;
        Object value = this.value;
        Object extra = this.extra;
        Object host = this.host;
        switch (this.kind) {
            case 5: {
                SQLiteDatabase database = (SQLiteDatabase) object;
                h_2 store = (h_2) host;
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Current database size in bytes is page_size times page_count. For example,
                // 4096-byte pages times 256 pages gives 1,048,576.
                long dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                jb.a_2 config = store.d;
                long maxSize = config.a;
                cb.h_2 event = (cb.h_2) extra;
                String transportName = event.a;
                Long result;
                // At or over the limit the event is not written. store.k is called with 1,
                // CACHE_FULL and the transport name, and the result is -1 instead of a row id, so
                // callers must treat -1 as not stored.
                if (dbSize >= maxSize) {
                    store.k(1L, cacheFull, transportName);
                    result = -1L;
                } else {
                    cb.i_2 context = (cb.i_2) value;
                    // An existing context row is reused. Otherwise a new row is inserted with
                    // next_request_ms 0, and extras is written only when present, so a null extras
                    // leaves that column unset.
                    Long existingContextId = h_2.c(database, context);
                    long contextId;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", context.a);
                        contextValues.put("priority", Integer.valueOf(mb.a_2.a(context.c)));
                        contextValues.put("next_request_ms", Integer.valueOf(0));
                        byte[] extras = context.b;
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT, which breaks the encoded text into lines.
                            contextValues.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId = database.insert("transport_contexts", null, contextValues);
                    }
                    l_2 encodedPayload = event.c;
                    byte[] payload = encodedPayload.b;
                    int maxBlobSize = config.e;
                    // Small payloads are stored inline, larger ones are split into event_payloads rows
                    boolean inline = payload.length <= maxBlobSize;
                    ContentValues eventValues = new ContentValues();
                    eventValues.put("context_id", Long.valueOf(contextId));
                    eventValues.put("transport_name", transportName);
                    eventValues.put("timestamp_ms", Long.valueOf(event.d));
                    eventValues.put("uptime_ms", Long.valueOf(event.e));
                    eventValues.put("payload_encoding", encodedPayload.a.a);
                    eventValues.put("code", event.b);
                    eventValues.put("num_attempts", Integer.valueOf(0));
                    eventValues.put("inline", Boolean.valueOf(inline));
                    // Non-inline rows store an empty array here; their bytes go only to
                    // event_payloads below.
                    eventValues.put("payload", inline ? payload : new byte[0]);
                    long eventId = database.insert("events", null, eventValues);
                    if (!inline) {
                        // Each chunk holds maxBlobSize bytes, with a shorter last chunk. For
                        // example, 2500 bytes with maxBlobSize 1000 gives ceil(2.5) = 3 rows
                        // covering 0-1000, 1000-2000 and 2000-2500, numbered 1 to 3. A payload of
                        // exactly 1000 bytes stays inline.
                        int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
                        for (int sequence = 1; sequence <= chunkCount; sequence++) {
                            byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payload.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(eventId));
                            chunkValues.put("sequence_num", Integer.valueOf(sequence));
                            chunkValues.put("bytes", chunk);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row. Keys and values are
                    // cast to String, so a non-String entry throws.
                    for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(eventId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    // Success returns the new events row id as a Long, which execute unboxes.
                    result = eventId;
                }
                return result;
            }
            // Expects a cursor with these columns: 0 id, 1 transport name, 2 and 3 for builder
            // fields d and e, 4 encoding name, 5 inline payload, 6 code and 7 inline flag. Each
            // row becomes a jb.b_2 added to the ArrayList in extra, and the branch returns null.
            case 6: {
                Cursor cursor = (Cursor) object;
                h_2 store = (h_2) host;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    fe.b_2 builder = new fe.b_2(0);
                    builder.f = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A NULL transport name aborts the whole read with NullPointerException. Rows
                    // already added to extra stay there.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.a = transportName;
                    builder.d = cursor.getLong(2);
                    builder.e = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A NULL encoding name falls back to h_2.f instead of failing.
                        za.b_2 encoding = encodingName == null ? h_2.f : new za.b_2(encodingName);
                        byte[] payload = cursor.getBlob(5);
                        builder.c = new l_2(encoding, payload);
                    } else {
                        String encodingName = cursor.getString(4);
                        za.b_2 encoding = encodingName == null ? h_2.f : new za.b_2(encodingName);
                        // Ordering by sequence_num joins the chunks in the order they were
                        // written. The chunk cursor is closed in finally even if reading throws.
                        Cursor payloadCursor = store.a()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payload;
                        try {
                            ArrayList<byte[]> chunks = new ArrayList<>();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            // Works in two passes: first sum the lengths, then copy. Chunks of
                            // 1000, 1000 and 500 bytes give 2500 bytes at offsets 0, 1000 and
                            // 2000.
                            payload = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] chunk = chunks.get(index);
                                System.arraycopy(chunk, 0, payload, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            payloadCursor.close();
                        }
                        builder.c = new l_2(encoding, payload);
                    }
                    // The code is optional; a NULL column leaves builder.b unset.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6);
                    }
                    cb.h_2 event = builder.d();
                    // Every event read from this cursor gets the same context, taken from value.
                    cb.i_2 context = (cb.i_2) value;
                    jb.b_2 persistedEvent = new jb.b_2(eventId, context, event);
                    ((ArrayList) extra).add(persistedEvent);
                }
                return null;
            }
            // Expects a cursor of rows holding transport name, reason code and count. Counts are
            // grouped per transport name into the HashMap in extra, then turned into the result
            // built on the u5.h_2 in value.
            default: {
                Cursor cursor = (Cursor) object;
                h_2 store = (h_2) host;
                HashMap droppedEvents = (HashMap) extra;
                while (cursor.moveToNext()) {
                    String transportName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    fb.c_2 reason = fb.c_2.REASON_UNKNOWN;
                    // Codes 1 to 6 map to named reasons. Code 0 and any unknown code end up as
                    // REASON_UNKNOWN, and an unknown code is also logged through c0.a_2.K.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = fb.c_2.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = cacheFull;
                        } else if (reasonCode == 3) {
                            reason = fb.c_2.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = fb.c_2.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = fb.c_2.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = fb.c_2.SERVER_ERROR;
                        } else {
                            c0.a_2.K("SQLiteEventStore",
                                    "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode);
                        }
                    }
                    long count = cursor.getLong(2);
                    // The first row for a name creates its list and later rows append, so two rows
                    // for the same name give one list of two entries.
                    if (!droppedEvents.containsKey(transportName)) {
                        droppedEvents.put(transportName, new ArrayList<>());
                    }
                    ((List) droppedEvents.get(transportName)).add(new fb.d_2(count, reason));
                }
                u5.h_2 metricsBuilder = (u5.h_2) value;
                for (Iterator iterator = droppedEvents.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int unusedCode = fb.e_2.c;
                    new ArrayList<>();
                    String key = (String) entry.getKey();
                    // Each source's list is wrapped unmodifiable before it goes into
                    // metricsBuilder.b, which must be an ArrayList.
                    List events = Collections.unmodifiableList((List) entry.getValue());
                    fb.e_2 logSourceMetrics = new fb.e_2(key, events);
                    ((ArrayList) metricsBuilder.b).add(logSourceMetrics);
                }
                long now = store.b.d();
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                fb.g_2 timeWindow;
                try {
                    // The last upload time is read inside a transaction, and the table must hold a
                    // row. On an empty cursor getLong throws, and the transaction then ends
                    // without being marked successful.
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        // The window runs from the stored last_metrics_upload_ms to now, which was
                        // read from store.b.d() before the transaction.
                        timeWindow = new fb.g_2(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.a = timeWindow;
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // Size is measured the same way as in kind 5 and paired with the limit from
                // jb.a_2.f.
                long maxSize = jb.a_2.f.a;
                fb.f_2 storageMetrics = new fb.f_2(dbSize, maxSize);
                metricsBuilder.c = new fb.b_2(storageMetrics);
                metricsBuilder.d = (String) store.e.get();
                // The result takes the builder's four fields as set above, with the source list
                // wrapped unmodifiable.
                return new fb.a_2((fb.g_2) metricsBuilder.a, Collections.unmodifiableList((ArrayList) metricsBuilder.b), (fb.b_2) metricsBuilder.c,
                        (String) metricsBuilder.d);
            }
        }
    }

    /**
     * Date picker callback. The month arrives 1-based and is lowered by one for Calendar, so month
     * 1 sets index 0, January. The chosen date, formatted dd/MM/yyyy with Locale.US, is checked
     * against the other end of the range. A failing check shows a toast and leaves both the text
     * field and the filter state unchanged.
     */
    @Override
    public void b(int year, int month, int day) {
        int allMallType = FilterTransactionDialog.ALL_MALL_TYPE;
        FilterTransactionDialog filterTransactionDialog = (FilterTransactionDialog) this.host;
        Calendar calendar = (Calendar) this.extra;
        calendar.set(year, month - 1, day);
        String selectedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime());
        View dateView = (View) this.value;
        FragmentActivity hostActivity = filterTransactionDialog.hostActivity;
        // A start date is accepted when there is no end date yet or
        // DateTimeUtil.isDateOnOrBefore(selected, end) is true. The end branch mirrors this with
        // the arguments swapped.
        if (dateView.getId() == R.id.startDate) {
            String endDate = filterTransactionDialog.filterState.endDate;
            if (endDate != null && !DateTimeUtil.isDateOnOrBefore(selectedDate, endDate)) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(hostActivity, R.string.start_date_error, 0).show();
                return;
            }
            filterTransactionDialog.startDateView.setText(selectedDate);
            filterTransactionDialog.filterState.startDate = selectedDate;
            return;
        }
        // A view with neither id falls through and changes nothing.
        if (dateView.getId() == R.id.endDate) {
            String startDate = filterTransactionDialog.filterState.startDate;
            if (startDate != null && !DateTimeUtil.isDateOnOrBefore(startDate, selectedDate)) {
                Toast.makeText(hostActivity, R.string.end_date_error, 0).show();
                return;
            }
            filterTransactionDialog.endDateView.setText(selectedDate);
            filterTransactionDialog.filterState.endDate = selectedDate;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Needs host to be the dialog fragment, extra the list and value the OneGame. The clicked
        // position is passed last.
        DialogListCampLuckyFragment.onCampaignItemClick((DialogListCampLuckyFragment) this.host, (ArrayList) this.extra, (OneGame) this.value, position);
    }

    /**
     * Stores one event, then calls scheduler.a.a with the context, 1 and false. The store call
     * passes a kind-5 dispatcher with event in extra and context in value, which is the layout
     * apply's kind-5 branch casts to, and unboxes the Long it returns.
     */
    @Override
    public Object execute() {
        hb.a_2 scheduler = (hb.a_2) this.host;
        h_2 store = (h_2) scheduler.d;
        cb.i_2 context = (cb.i_2) this.extra;
        cb.h_2 event = (cb.h_2) this.value;
        String tag = c0.a_2.v0("SQLiteEventStore");
        // Level 3 is Log.DEBUG. The message is built only when that level is enabled for the tag
        // from c0.a_2.v0.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + context.c + ", name=" + event.a + " for destination " + context.a);
        }
        ((Long) store.d(new TabHomeDispatcher(store, event, context, 5))).longValue();
        scheduler.a.a(context, 1, false);
        return null;
    }

    /**
     * With a non-null Runnable in host, only that Runnable runs. With a null host, the Transition
     * in extra is cancelled first and then the Runnable in value runs, so both must be set in that
     * case.
     */
    @Override
    public void onCancel() {
        Runnable runnable = (Runnable) this.host;
        if (runnable == null) {
            ((Transition) this.extra).cancel();
            ((Runnable) this.value).run();
        } else {
            runnable.run();
        }
    }

    /**
     * Continuation for a token task. It saves the token, announces it when it changed, and returns
     * a finished task holding the same token.
     */
    @Override
    public Task then(Object object) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.host;
        String scope = (String) this.value;
        com.google.firebase.messaging.p_2 cachedToken = (com.google.firebase.messaging.p_2) this.extra;
        String token = (String) object;
        cf.d_2 tokenStore = FirebaseMessaging.d(messaging.b);
        md.g_2 app = messaging.a;
        app.a();
        // Apps named [DEFAULT] use an empty subtype and others use app.f(). So for the default app
        // and scope S, the key is |T|S|*.
        String subtype = "[DEFAULT]".equals(app.b) ? "" : app.f();
        String appVersion = messaging.i.a();
        // The write holds tokenStore's lock, so concurrent writes to the same store run one at a
        // time. commit writes synchronously, and nothing is stored when p_2.a returns null.
        synchronized (tokenStore) {
            String serializedToken = com.google.firebase.messaging.p_2.a(System.currentTimeMillis(), token, appVersion);
            if (serializedToken != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) tokenStore.b).edit();
                editor.putString(subtype + "|T|" + scope + "|*", serializedToken);
                editor.commit();
            }
        }
        // The NEW_TOKEN intent carrying the token is handed to com.google.firebase.messaging.h_2.c
        // only when the token is new or changed and only for the [DEFAULT] app. An unchanged token
        // just refreshes the stored copy.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            md.g_2 defaultApp = messaging.a;
            defaultApp.a();
            if ("[DEFAULT]".equals(defaultApp.b)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.b);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new com.google.firebase.messaging.h_2(messaging.b).c(intent);
            }
        }
        return Tasks.forResult(token);
    }

    /**
     * Takes value before extra. With a String second argument Java picks this more specific
     * overload, so the String lands in value, as onInitCompleted expects.
     */
    public TabHomeDispatcher(Object host, String value, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.value = value;
        this.extra = extra;
    }
}
