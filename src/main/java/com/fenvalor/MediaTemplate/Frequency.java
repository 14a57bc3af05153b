/*
 * Keeps per-person display counts for media templates at three levels (story, destination and
 * zone) and decides whether a template may still be shown. processIncreaseFreq adds one to a
 * level's counter for an event type and stamps it with the end of the current capping period.
 * checkFrequencyTemplate compares the limits carried in a template against those counters. Both
 * start from getFrequency, which loads the three level maps from shared preferences and drops
 * entries that have expired or have no expiry. The instance methods read a static preferences
 * helper that each constructor call reassigns, so an instance must exist before either is used.
 */
package com.fenvalor.MediaTemplate;

import android.text.TextUtils;

import com.google.gson.JsonParser;

import com.fenvalor.FenvalorSdk;
import com.fenvalor.SharedPrefsHelper;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Frequency {
    /**
     * Preference keys under which the story, destination and zone maps are stored as JSON text,
     * each shaped as {id: {eventType: count, timeExpire: millis}}.
     */
    private static final String keyFreqCapping = "at_freq_capping";
    private static final String keyFreqCappingDestination = "at_freq_capping_destination";
    private static final String keyFreqCappingZone = "at_freq_capping_zone";

    /**
     * Counter names that can be passed as type to processIncreaseFreq; the capping object's event
     * field picks which counter checkFrequencyTemplate compares.
     */
    public static final String KEY_IMPRESSION = "impression";
    public static final String KEY_CLICK = "click";

    /**
     * Shared by all instances, set by the constructor from the SDK's current context, and read by
     * getFrequency and processIncreaseFreq.
     */
    private static SharedPrefsHelper sharedPrefsHelper;

    public Frequency() {
        sharedPrefsHelper = FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext());
    }

    public boolean checkFrequencyTemplate(JsonObject jsonObject) {
        // All three ids must be present and numeric, because a missing key makes get return null
        // and this line throws. They are matched as strings, so id 12 finds the stored key "12".
        int storyId = jsonObject.get("storyId").getAsInt();
        int destinationId = jsonObject.get("destinationId").getAsInt();
        int zoneId = jsonObject.get("zoneId").getAsInt();

        JsonObject freqNo, destinationFreqNo, zoneFreqNo;

        freqNo = null;
        destinationFreqNo = null;
        zoneFreqNo = null;

        // A capping value is used only when it is present and not an JsonNull instance. Otherwise that
        // level is not checked.
        if (jsonObject.get("frequencyCapping") != null) {
            if (!(jsonObject.get("frequencyCapping") instanceof JsonNull)) {
                freqNo = jsonObject.get("frequencyCapping").getAsJsonObject();
            }
        }

        if (jsonObject.get("destinationFrequencyCapping") != null) {
            if (!(jsonObject.get("destinationFrequencyCapping") instanceof JsonNull)) {
                destinationFreqNo = jsonObject.get("destinationFrequencyCapping").getAsJsonObject();
            }
        }

        if (jsonObject.get("zoneFrequencyCapping") != null) {
            if (!(jsonObject.get("zoneFrequencyCapping") instanceof JsonNull)) {
                zoneFreqNo = jsonObject.get("zoneFrequencyCapping").getAsJsonObject();
            }
        }

        // Loaded fresh with expired entries already pruned, so a count that hit its limit in a
        // finished period no longer blocks the template.
        JsonObject freq = getFrequency();

        JsonObject storyFreq = freq.getAsJsonObject("story");
        JsonObject destinationFreq = freq.getAsJsonObject("destination");
        JsonObject zoneFreq = freq.getAsJsonObject("zone");


        // Story capping applies only when object is "person" and timeUnit, object and value are
        // all present. The event field is read without a has check, so it must be present as well.
        if (freqNo != null && freqNo.has("timeUnit") && freqNo.has("object")
                && freqNo.has("value") && TextUtils.equals(freqNo.get("object").getAsString(), "person")) {
            if (storyFreq != null && storyFreq.has(String.valueOf(storyId))) {

                FenvalorSdk.logger.debug("storyFreq %s", storyFreq);
                JsonObject storyFreqNoCount = storyFreq.get(String.valueOf(storyId)).getAsJsonObject();

                int valuePlan = freqNo.get("value").getAsInt();
                String event = freqNo.get("event").getAsString();

                if (storyFreqNoCount.has(event)) {
                    int valueFromCache = storyFreqNoCount.get(event).getAsInt();

                    // Reaching the limit blocks the template. With value 3 and a cached impression
                    // count of 3 the method returns false, while a count of 2 moves on to the next
                    // level. An id or event with no cached count never blocks.
                    if (valuePlan <= valueFromCache) {
                        FenvalorSdk.logger.debug("Frequency via story setup %s, cached %s", valuePlan, valueFromCache);
                        return false;
                    }
                }
            }
        }

        // Destination and zone levels need only timeUnit and value, with no object check, and
        // apply only when a counter entry for this id exists.
        if (destinationFreqNo != null && destinationFreqNo.has("timeUnit")
                && destinationFreqNo.has("value")
                && destinationFreq != null
                && destinationFreq.has(String.valueOf(destinationId))) {
            FenvalorSdk.logger.debug("destinationFreq %s", destinationFreq);
            JsonObject destinationFreqNoCount = destinationFreq.get(String.valueOf(destinationId)).getAsJsonObject();
            int valuePlan = destinationFreqNo.get("value").getAsInt();
            String event = destinationFreqNo.get("event").getAsString();

            if (destinationFreqNoCount.has(event)) {
                int valueFromCache = destinationFreqNoCount.get(event).getAsInt();

                if (valuePlan <= valueFromCache) {
                    FenvalorSdk.logger.debug("Frequency via destination setup %s, cached %s", valuePlan, valueFromCache);
                    return false;
                }
            }
        }

        if (zoneFreqNo != null && zoneFreqNo.has("timeUnit")
                && zoneFreqNo.has("value")
                && zoneFreq != null
                && zoneFreq.has(String.valueOf(zoneId))) {
            FenvalorSdk.logger.debug("zoneFreq %s", zoneFreq);
            JsonObject zoneFreqNoCount = zoneFreq.get(String.valueOf(zoneId)).getAsJsonObject();
            int valuePlan = zoneFreqNo.get("value").getAsInt();
            String event = zoneFreqNo.get("event").getAsString();

            if (zoneFreqNoCount.has(event)) {
                int valueFromCache = zoneFreqNoCount.get(event).getAsInt();

                if (valuePlan <= valueFromCache) {
                    FenvalorSdk.logger.debug("Frequency via zone setup %s, cached %s", valuePlan, valueFromCache);
                    return false;
                }
            }
        }
        // Reached only when no level blocked, which includes a template that carries no capping at
        // all.
        return true;
    }

    public JsonObject getFrequency() {
        // Read once, so every entry in all three maps is judged against the same instant.
        long now = System.currentTimeMillis();
        FenvalorSdk.logger.debug("system time now %s", now);

        try {
            String storyFreq = sharedPrefsHelper.getString(keyFreqCapping);
            String destinationFreq = sharedPrefsHelper.getString(keyFreqCappingDestination);
            String zoneFreq = sharedPrefsHelper.getString(keyFreqCappingZone);

            JsonObject freq = new JsonObject();

            // An absent or empty stored value counts as an empty map, so the parse below succeeds
            // the first time it runs.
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

                    JSONObject detail = storyJSONObject.getJSONObject(story);

                    // An entry is dropped when its timeExpire is at or before now, or when it has
                    // no timeExpire, so only entries that expire later survive. The pruned maps
                    // are not written back here; processIncreaseFreq saves them the next time it
                    // updates that level.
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


            // Each org.json map becomes a Gson JsonObject by going through its text form, so the
            // result is a separate object from the stored string.
            freq.add("story", JsonParser.parseString(storyJSONObject.toString()).getAsJsonObject());
            freq.add("destination", JsonParser.parseString(destinationJSONObject.toString()).getAsJsonObject());
            freq.add("zone", JsonParser.parseString(zoneJSONObject.toString()).getAsJsonObject());

            return freq;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the end of the current capping period in local time, with seconds at 59 and
     * milliseconds cleared. An unknown unit changes no field and returns the current time, and a
     * null unit throws from the string switch.
     */
    public static long getTimeExpire(String timeUnit) {
        long time = 0L;
        Calendar c = Calendar.getInstance();
        // Edits go to a copy so that c still gives today's weekday for the weekly case. For
        // example, at 14:20:05 hourly gives 14:59:59.000 and daily gives 23:59:59.000 of the same
        // day.
        Calendar calendar = (Calendar) c.clone();
        switch (timeUnit) {
            case "hourly":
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
                // getActualMaximum gives 28 to 31 depending on the month, so the expiry lands on
                // that month's last day.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            case "weekly":
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this moves ahead to a
                // Sunday. On Wednesday (4) it adds 4 days, on Saturday (7) it adds 1 day, and on
                // Sunday (1) it adds 7 days, to the following Sunday.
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

    public void processIncreaseFreq(int storyId, int destinationId, int zoneId, String type,
                               JsonObject frequencyCapping,
                               JsonObject destinationFrequencyCapping,
                               JsonObject zoneFrequencyCapping) {

        // Counts are loaded after pruning, so an entry past its expiry restarts at 1 instead of
        // adding to the old count.
        JsonObject freq = getFrequency();

        FenvalorSdk.logger.debug("freq %s", freq);
        FenvalorSdk.logger.debug("frequencyCapping %s", frequencyCapping);
        FenvalorSdk.logger.debug("destinationFrequencyCapping %s", destinationFrequencyCapping);
        FenvalorSdk.logger.debug("zoneFrequencyCapping %s", zoneFrequencyCapping);
        FenvalorSdk.logger.debug("zoneId %s", zoneId);

        JsonObject storyFreq = freq.getAsJsonObject("story");
        JsonObject destinationFreq = freq.getAsJsonObject("destination");
        JsonObject zoneFreq = freq.getAsJsonObject("zone");

        // Story counts follow the same "person" object rule as the check, but value is not
        // required here.
        if (frequencyCapping != null && frequencyCapping.has("timeUnit")
                && frequencyCapping.has("object")
                && TextUtils.equals(frequencyCapping.get("object").getAsString(), "person")) {
            JsonObject storyData = (JsonObject) storyFreq.get(String.valueOf(storyId));
            // Recomputed on each increment. Within one period it gives the same instant, so the
            // entry expires at the end of the period in which it was last written.
            long timeExpire = getTimeExpire(frequencyCapping.get("timeUnit").getAsString()); // convert to timestamp

            // A stored {"impression": 2, ...} with type "impression" becomes 3. A new id, or one
            // whose entry was pruned, starts at 1. Other event counters in the entry are kept.
            int count = 1;
            if (storyData != null) {
                if (storyData.has(type)) {
                    count = storyData.get(type).getAsInt() +1;
                }
            } else {
                storyData = new JsonObject();
            }

            storyData.addProperty(type, count);
            storyData.addProperty("timeExpire", timeExpire);
            storyFreq.add(String.valueOf(storyId), storyData);

            // The whole story map is saved, so entries pruned by getFrequency are removed from
            // storage too.
            sharedPrefsHelper.saveData(keyFreqCapping, storyFreq.toString());
        }

        // Destination and zone counts update whenever their capping has a timeUnit, with no object
        // check.
        if (destinationFrequencyCapping != null && destinationFrequencyCapping.has("timeUnit")) {
            JsonObject destinationData = (JsonObject) destinationFreq.get(String.valueOf(destinationId));
            long timeExpire = getTimeExpire(destinationFrequencyCapping.get("timeUnit").getAsString());

            int count = 1;
            if (destinationData != null) {
                if (destinationData.has(type)) {
                    count = destinationData.get(type).getAsInt() +1;
                }
            } else {
                destinationData = new JsonObject();
            }

            destinationData.addProperty(type, count);
            destinationData.addProperty("timeExpire", timeExpire);
            destinationFreq.add(String.valueOf(destinationId), destinationData);

            sharedPrefsHelper.saveData(keyFreqCappingDestination, destinationFreq.toString());
        }

        if (zoneFrequencyCapping != null && zoneFrequencyCapping.has("timeUnit")) {
            JsonObject zoneData = (JsonObject) zoneFreq.get(String.valueOf(zoneId));
            long timeExpire = getTimeExpire(zoneFrequencyCapping.get("timeUnit").getAsString());

            int count = 1;
            if (zoneData != null) {
                if (zoneData.has(type)) {
                    count = zoneData.get(type).getAsInt() +1;
                }
            } else {
                zoneData = new JsonObject();
            }

            zoneData.addProperty(type, count);
            zoneData.addProperty("timeExpire", timeExpire);
            zoneFreq.add(String.valueOf(zoneId), zoneData);

            sharedPrefsHelper.saveData(keyFreqCappingZone, zoneFreq.toString());
        }
    }

}
