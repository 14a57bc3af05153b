package com.fenvalor.MediaTemplate;

import android.text.TextUtils;

import cm.Closeables;

import com.fenvalor.FenvalorSdk;
import com.fenvalor.SharedPrefsHelper;
import com.google.gson.n_2;
import com.google.gson.o_2;

import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies frequency caps at three levels: story, destination and zone. Each level's counts are
 * kept as text in shared preferences under its own key.
 */
public class Frequency {
    private static final String keyFreqCapping = "at_freq_capping";
    private static final String keyFreqCappingDestination = "at_freq_capping_destination";
    private static final String keyFreqCappingZone = "at_freq_capping_zone";

    public static final String KEY_IMPRESSION = "impression";
    public static final String KEY_CLICK = "click";

    /**
     * This is static but assigned in the constructor, so every new Frequency reassigns the helper
     * that all instances share.
     */
    private static SharedPrefsHelper sharedPrefsHelper;

    public Frequency() {
        sharedPrefsHelper = FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext());
    }

    /**
     * Returns false as soon as any level has reached its cap, checking story, then destination,
     * then zone. Returns true otherwise, including when no level has a cap or when nothing has
     * been counted yet for the given ids.
     */
    public boolean checkFrequencyTemplate(o_2 jsonObject) {
        int storyId = jsonObject.m("storyId").f();
        int destinationId = jsonObject.m("destinationId").f();
        int zoneId = jsonObject.m("zoneId").f();

        o_2 freqNo, destinationFreqNo, zoneFreqNo;

        freqNo = null;
        destinationFreqNo = null;
        zoneFreqNo = null;

        // A capping value is used only when it is present and not an n_2 instance. Otherwise that
        // level is not checked.
        if (jsonObject.m("frequencyCapping") != null) {
            if (!(jsonObject.m("frequencyCapping") instanceof n_2)) {
                freqNo = jsonObject.m("frequencyCapping").g();
            }
        }

        if (jsonObject.m("destinationFrequencyCapping") != null) {
            if (!(jsonObject.m("destinationFrequencyCapping") instanceof n_2)) {
                destinationFreqNo = jsonObject.m("destinationFrequencyCapping").g();
            }
        }

        if (jsonObject.m("zoneFrequencyCapping") != null) {
            if (!(jsonObject.m("zoneFrequencyCapping") instanceof n_2)) {
                zoneFreqNo = jsonObject.m("zoneFrequencyCapping").g();
            }
        }

        o_2 freq = getFrequency();

        o_2 storyFreq = (o_2) freq.n("story");
        o_2 destinationFreq = (o_2) freq.n("destination");
        o_2 zoneFreq = (o_2) freq.n("zone");


        // Story caps apply only when object is "person". The destination and zone checks below
        // have no such condition.
        if (freqNo != null && freqNo.a.containsKey("timeUnit") && freqNo.a.containsKey("object")
                && freqNo.a.containsKey("value") && TextUtils.equals(freqNo.m("object").i(), "person")) {
            if (storyFreq != null && storyFreq.a.containsKey(String.valueOf(storyId))) {

                FenvalorSdk.logger.debug("storyFreq %s", storyFreq);
                o_2 storyFreqNoCount = storyFreq.m(String.valueOf(storyId)).g();

                int valuePlan = freqNo.m("value").f();
                String event = freqNo.m("event").i();

                if (storyFreqNoCount.a.containsKey(event)) {
                    int valueFromCache = storyFreqNoCount.m(event).f();

                    // Blocks once the stored count reaches the planned value. For example, with
                    // value 3, a count of 3 returns false, while a count of 2 still passes.
                    if (valuePlan <= valueFromCache) {
                        FenvalorSdk.logger.debug("Frequency via story setup %s, cached %s", valuePlan, valueFromCache);
                        return false;
                    }
                }
            }
        }

        if (destinationFreqNo != null && destinationFreqNo.a.containsKey("timeUnit")
                && destinationFreqNo.a.containsKey("value")
                && destinationFreq != null
                && destinationFreq.a.containsKey(String.valueOf(destinationId))) {
            FenvalorSdk.logger.debug("destinationFreq %s", destinationFreq);
            o_2 destinationFreqNoCount = destinationFreq.m(String.valueOf(destinationId)).g();
            int valuePlan = destinationFreqNo.m("value").f();
            String event = destinationFreqNo.m("event").i();

            if (destinationFreqNoCount.a.containsKey(event)) {
                int valueFromCache = destinationFreqNoCount.m(event).f();

                if (valuePlan <= valueFromCache) {
                    FenvalorSdk.logger.debug("Frequency via destination setup %s, cached %s", valuePlan, valueFromCache);
                    return false;
                }
            }
        }

        if (zoneFreqNo != null && zoneFreqNo.a.containsKey("timeUnit")
                && zoneFreqNo.a.containsKey("value")
                && zoneFreq != null
                && zoneFreq.a.containsKey(String.valueOf(zoneId))) {
            FenvalorSdk.logger.debug("zoneFreq %s", zoneFreq);
            o_2 zoneFreqNoCount = zoneFreq.m(String.valueOf(zoneId)).g();
            int valuePlan = zoneFreqNo.m("value").f();
            String event = zoneFreqNo.m("event").i();

            if (zoneFreqNoCount.a.containsKey(event)) {
                int valueFromCache = zoneFreqNoCount.m(event).f();

                if (valuePlan <= valueFromCache) {
                    FenvalorSdk.logger.debug("Frequency via zone setup %s, cached %s", valuePlan, valueFromCache);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads all three levels and drops entries whose timeExpire is missing or already passed. The
     * pruning affects only the returned result, because this method never writes back. Returns
     * null if any stored text fails to parse.
     */
    public o_2 getFrequency() {
        long now = System.currentTimeMillis();
        FenvalorSdk.logger.debug("system time now %s", now);

        try {
            String storyFreq = sharedPrefsHelper.getString(keyFreqCapping);
            String destinationFreq = sharedPrefsHelper.getString(keyFreqCappingDestination);
            String zoneFreq = sharedPrefsHelper.getString(keyFreqCappingZone);

            o_2 freq = new o_2();

            // Null or empty stored text is treated as an empty object, so a level with nothing
            // saved yields no entries.
            if (TextUtils.isEmpty(storyFreq)) {
                storyFreq = "{}";
            }

            if (TextUtils.isEmpty(destinationFreq)) {
                destinationFreq = "{}";
            }

            if (TextUtils.isEmpty(zoneFreq)) {
                zoneFreq = "{}";
            }

            JSONObject storyJSONObject = new JSONObject(storyFreq);
            JSONObject destinationJSONObject = new JSONObject(destinationFreq);
            JSONObject zoneJSONObject = new JSONObject(zoneFreq);

            if (!TextUtils.isEmpty(storyFreq)) {
                Iterator<String> keysLevelOne = storyJSONObject.keys();
                while (keysLevelOne.hasNext()) {

                    String story = keysLevelOne.next();

                    // getJSONObject throws if an entry is not an object. The throw lands in the
                    // catch, and the whole read then returns null.
                    JSONObject detail = storyJSONObject.getJSONObject(story);

                    // An entry whose timeExpire equals now counts as expired.
                    if (detail.has("timeExpire") && detail.getLong("timeExpire") <= now) {
                        keysLevelOne.remove();
                        storyJSONObject.remove(story);
                    } else if (!detail.has("timeExpire")) {
                        keysLevelOne.remove();
                        storyJSONObject.remove(story);
                    }
                }
            }

            if (!TextUtils.isEmpty(destinationFreq)) {
                Iterator<String> keysLevelOneDestination = destinationJSONObject.keys();
                while (keysLevelOneDestination.hasNext()) {
                    String destinationId = keysLevelOneDestination.next();
                    JSONObject detail = destinationJSONObject.getJSONObject(destinationId);

                    if (detail.has("timeExpire") && detail.getLong("timeExpire") <= now) {
                        keysLevelOneDestination.remove();
                        destinationJSONObject.remove(destinationId);
                    } else if (!detail.has("timeExpire")) {
                        keysLevelOneDestination.remove();
                        destinationJSONObject.remove(destinationId);
                    }
                }
            }

            if (!TextUtils.isEmpty(zoneFreq)) {
                Iterator<String> keysLevelOneDestination = zoneJSONObject.keys();
                while (keysLevelOneDestination.hasNext()) {
                    String zone = keysLevelOneDestination.next();
                    JSONObject detail = zoneJSONObject.getJSONObject(zone);

                    if (detail.has("timeExpire") && detail.getLong("timeExpire") <= now) {
                        keysLevelOneDestination.remove();
                        zoneJSONObject.remove(zone);
                    } else if (!detail.has("timeExpire")) {
                        keysLevelOneDestination.remove();
                        zoneJSONObject.remove(zone);
                    }
                }
            }


            freq.a.put("story", Closeables.parseJson(storyJSONObject.toString()).g());
            freq.a.put("destination", Closeables.parseJson(destinationJSONObject.toString()).g());
            freq.a.put("zone", Closeables.parseJson(zoneJSONObject.toString()).g());

            return freq;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the end of the current hour, day, week, month or year in local time, as epoch
     * millis. An unknown unit leaves the calendar at the current time, so the next getFrequency
     * treats that entry as expired. A null unit throws NullPointerException at the switch.
     */
    public static long getTimeExpire(String timeUnit) {
        long time = 0L;
        Calendar c = Calendar.getInstance();
        Calendar calendar = (Calendar) c.clone();
        switch (timeUnit) {
            case "hourly":
                // For example, at 14:20 this gives 14:59:59.000 on the same day.
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            case "daily":
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            case "monthly":
                // getActualMaximum gives the current month's real length, for example 30 in April
                // or 29 in a leap-year February.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            case "weekly":
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this always lands on a
                // Sunday. A Wednesday (4) adds 4 days, a Saturday adds 1, and a Sunday adds 7,
                // giving the following Sunday.
                calendar.add(Calendar.DAY_OF_MONTH, 8 - c.get(Calendar.DAY_OF_WEEK));
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            case "yearly":
                calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
        }
        time = calendar.getTimeInMillis();
        return time;
    }

    /**
     * Counts one event of type at each level whose capping has a timeUnit. The story level also
     * requires object "person", matching checkFrequencyTemplate.
     */
    public void processIncreaseFreq(int storyId, int destinationId, int zoneId, String type,
                               o_2 frequencyCapping,
                               o_2 destinationFrequencyCapping,
                               o_2 zoneFrequencyCapping) {

        o_2 freq = getFrequency();

        FenvalorSdk.logger.debug("freq %s", freq);
        FenvalorSdk.logger.debug("frequencyCapping %s", frequencyCapping);
        FenvalorSdk.logger.debug("destinationFrequencyCapping %s", destinationFrequencyCapping);
        FenvalorSdk.logger.debug("zoneFrequencyCapping %s", zoneFrequencyCapping);
        FenvalorSdk.logger.debug("zoneId %s", zoneId);

        o_2 storyFreq = freq.n("story");
        o_2 destinationFreq = freq.n("destination");
        o_2 zoneFreq = freq.n("zone");

        if (frequencyCapping != null && frequencyCapping.a.containsKey("timeUnit")
                && frequencyCapping.a.containsKey("object")
                && TextUtils.equals(frequencyCapping.m("object").i(), "person")) {
            o_2 storyData = (o_2) storyFreq.m(String.valueOf(storyId));
            // The expiry is recomputed on every increment. Within one period it keeps the same end
            // time. After that end passes, getFrequency drops the entry and counting restarts at
            // 1.
            long timeExpire = getTimeExpire(frequencyCapping.m("timeUnit").i()); // convert to timestamp

            // The first event in a window stores 1, and each later one adds one to the stored
            // count, for example 2 becomes 3.
            int count = 1;
            if (storyData != null) {
                if (storyData.a.containsKey(type)) {
                    count = storyData.m(type).f() +1;
                }
            } else {
                storyData = new o_2();
            }

            storyData.l(type, count);
            storyData.l("timeExpire", timeExpire);
            storyFreq.j(String.valueOf(storyId), storyData);

            // Each level is written only when its own capping applies, so the stored text of the
            // other levels is left unchanged.
            sharedPrefsHelper.saveData(keyFreqCapping, storyFreq.toString());
        }

        if (destinationFrequencyCapping != null && destinationFrequencyCapping.a.containsKey("timeUnit")) {
            o_2 destinationData = (o_2) destinationFreq.m(String.valueOf(destinationId));
            long timeExpire = getTimeExpire(destinationFrequencyCapping.m("timeUnit").i());

            int count = 1;
            if (destinationData != null) {
                if (destinationData.a.containsKey(type)) {
                    count = destinationData.m(type).f() +1;
                }
            } else {
                destinationData = new o_2();
            }

            destinationData.l(type, count);
            destinationData.l("timeExpire", timeExpire);
            destinationFreq.j(String.valueOf(destinationId), destinationData);

            sharedPrefsHelper.saveData(keyFreqCappingDestination, destinationFreq.toString());
        }

        if (zoneFrequencyCapping != null && zoneFrequencyCapping.a.containsKey("timeUnit")) {
            o_2 zoneData = (o_2) zoneFreq.m(String.valueOf(zoneId));
            long timeExpire = getTimeExpire(zoneFrequencyCapping.m("timeUnit").i());

            int count = 1;
            if (zoneData != null) {
                if (zoneData.a.containsKey(type)) {
                    count = zoneData.m(type).f() +1;
                }
            } else {
                zoneData = new o_2();
            }

            zoneData.l(type, count);
            zoneData.l("timeExpire", timeExpire);
            zoneFreq.j(String.valueOf(zoneId), zoneData);

            sharedPrefsHelper.saveData(keyFreqCappingZone, zoneFreq.toString());
        }
    }

}
