/*
 * Keeps a list of daily MoodRecord entries as one JSON array string under a single Preferences
 * key, so every read reparses the whole list and every write replaces it. loadMoods and saveMoods
 * are the two ends of that round trip. updateMood and findMoodByDate build on loadMoods, and
 * updateMood writes back through saveMoods and then dumps the result to the log. findStringId
 * stands apart: it turns a localized label back into its string resource id.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoodCache {
    /**
     * Log tag shared by every message this class writes.
     */
    private static final String TAG = "ab";

    /**
     * Returns an empty list when nothing is stored. Entries are read in array order. If any entry
     * lacks a required key, or holds a non-numeric value where getInt is used, the JSONException
     * is printed and the list built so far is returned, so the bad entry and every entry after it
     * are dropped.
     */
    public static List<MoodRecord> loadMoods() {
        ArrayList records = new ArrayList();
        String json = Preferences.getInstance().getString("EXTRA_LIST_MOODS_CACHED", null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject entry = array.getJSONObject(i);
                    // The json variable is reused to hold the date string, since the raw text is
                    // no longer needed once it has been parsed.
                    json = entry.getString("dateInLong");
                    // saveMoods stores these ints as quoted strings such as "3". org.json's getInt
                    // accepts a numeric string, so these values round-trip.
                    int flow = entry.getInt("flow");
                    int symptoms = entry.getInt("symptoms");
                    int intercourse = entry.getInt("intercourse");
                    int moods = entry.getInt("moods");
                    // isNull is true for a missing key or a JSON null, so an absent optional field
                    // becomes a null reference rather than text.
                    String temperature = entry.isNull("temperature") ? null : entry.getString("temperature");
                    int sleep = entry.getInt("sleep");
                    String weight = entry.isNull("weight") ? null : entry.getString("weight");
                    String water = entry.isNull("water") ? null : entry.getString("water");
                    MoodRecord record = new MoodRecord();
                    record.date = json;
                    record.flow = flow;
                    record.symptoms = symptoms;
                    record.intercourse = intercourse;
                    record.moods = moods;
                    record.temperature = temperature;
                    record.sleep = sleep;
                    record.weight = weight;
                    record.water = water;
                    records.add(record);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    /**
     * Builds the JSON text by hand, with no escaping, so a field containing a quote or backslash
     * yields text loadMoods cannot parse. An unset temperature, weight or water is written as JSON
     * null. An empty list is stored as "[]".
     */
    public static void saveMoods(List<MoodRecord> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (int i = 0; i < list.size(); i++) {
            MoodRecord record = list.get(i);
            stringBuilder.append("{");
            // Every int field is also wrapped in quotes, so a flow of 2 is written as "flow":"2".
            stringBuilder.append("\"dateInLong\":\"" + record.date + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"flow\":\"" + record.flow + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"symptoms\":\"" + record.symptoms + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"intercourse\":\"" + record.intercourse + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"moods\":\"" + record.moods + "\"");
            stringBuilder.append(",");
            // When temperature is null, the ternary yields a null String and concatenation turns
            // it into the bare word null. Otherwise the value is wrapped in quotes.
            stringBuilder.append("\"temperature\":" + (record.temperature == null ? null : "\"" + record.temperature + "\""));
            stringBuilder.append(",");
            stringBuilder.append("\"sleep\":\"" + record.sleep + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"weight\":" + (record.weight == null ? null : "\"" + record.weight + "\""));
            stringBuilder.append(",");
            stringBuilder.append("\"water\":" + (record.water == null ? null : "\"" + record.water + "\""));
            stringBuilder.append("}");
            // Commas go only between entries, so two records give {...},{...} with none after the
            // last one.
            if (i < list.size() - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append("]");
        // Overwrites the whole stored list in a single put.
        Preferences.getInstance().putString("EXTRA_LIST_MOODS_CACHED", stringBuilder.toString());
    }

    /**
     * Does nothing unless enabled. Otherwise it reparses the stored list and logs its size,
     * followed by each entry with its index.
     */
    public static void logCache(boolean enabled) {
        if (enabled) {
            List moods = loadMoods();
            Logger.log(TAG, "SIZE ACCOUNTS=" + moods.size());
            for (int i = 0; i < moods.size(); i++) {
                Logger.log(TAG, "User " + i + "  *** " + ((MoodRecord) moods.get(i)).toString());
            }
        }
    }

    /**
     * Upserts one record. Each stored entry that equals it is replaced in place by
     * stored.merge(record), other entries are kept in order, and if none matched the record is
     * appended at the end. The loop does not stop at the first match, so several equal entries are
     * each merged. The final logCache call reparses what was just saved.
     */
    public static void updateMood(MoodRecord record) {
        Logger.log(TAG, "**** cached=" + record);
        List moods = loadMoods();
        List updated = new ArrayList();
        boolean found = false;
        for (int i = 0; i < moods.size(); i++) {
            MoodRecord stored = (MoodRecord) moods.get(i);
            Logger.log(TAG, "**** item " + i + ": " + stored);
            if (stored.equals(record)) {
                found = true;
                Logger.log(TAG, "**** update " + i);
                updated.add(stored.merge(record));
            } else {
                updated.add(stored);
            }
        }
        if (!found) {
            updated.add(record);
        }
        saveMoods(updated);
        logCache(true);
    }

    /**
     * Linear scan that returns the first stored record whose date string equals the argument
     * exactly. It returns null when nothing matches or nothing is stored. Each call reparses the
     * stored list.
     */
    public static MoodRecord findMoodByDate(String date) {
        List moods = loadMoods();
        for (int i = 0; i < moods.size(); i++) {
            MoodRecord record = (MoodRecord) moods.get(i);
            Logger.log(TAG, "cmp1=" + record.date + " " + date);
            if (record.date.equals(date)) {
                return record;
            }
        }
        return null;
    }

    /**
     * Reverse lookup from displayed text to string resource id. Each candidate resource is
     * resolved in the given context and compared with exact, case-sensitive equals in the fixed
     * order below, so if two resources share the same text the earlier one wins. Returns -1 when
     * nothing matches; a null str throws NullPointerException at the first equals.
     */
    public static int findStringId(Context context, String str) {
        Logger.log(TAG, "test string=" + context.getString(R.string.flow_heavy));
        if (str.equals(context.getString(R.string.flow_heavy))) {
            return R.string.flow_heavy;
        }
        if (str.equals(context.getString(R.string.flow_light))) {
            return R.string.flow_light;
        }
        if (str.equals(context.getString(R.string.flow_medium))) {
            return R.string.flow_medium;
        }
        if (str.equals(context.getString(R.string.label_spotting))) {
            return R.string.label_spotting;
        }
        if (str.equals(context.getString(R.string.intercourse_date))) {
            return R.string.intercourse_date;
        }
        if (str.equals(context.getString(R.string.intercourse_not))) {
            return R.string.intercourse_not;
        }
        if (str.equals(context.getString(R.string.intercourse_label_3))) {
            return R.string.intercourse_label_3;
        }
        if (str.equals(context.getString(R.string.flow_high))) {
            return R.string.flow_high;
        }
        if (str.equals(context.getString(R.string.flow_lighter))) {
            return R.string.flow_lighter;
        }
        if (str.equals(context.getString(R.string.moods_label_3))) {
            return R.string.moods_label_3;
        }
        if (str.equals(context.getString(R.string.flow_empty))) {
            return R.string.flow_empty;
        }
        if (str.equals(context.getString(R.string.label_sleep_on))) {
            return R.string.label_sleep_on;
        }
        if (str.equals(context.getString(R.string.label_sleep_on_1))) {
            return R.string.label_sleep_on_1;
        }
        if (str.equals(context.getString(R.string.label_sleep_off))) {
            return R.string.label_sleep_off;
        }
        if (str.equals(context.getString(R.string.label_sleep_high))) {
            return R.string.label_sleep_high;
        }
        if (str.equals(context.getString(R.string.mood_fun))) {
            return R.string.mood_fun;
        }
        if (str.equals(context.getString(R.string.mood_annoying))) {
            return R.string.mood_annoying;
        }
        if (str.equals(context.getString(R.string.mood_changeable))) {
            return R.string.mood_changeable;
        }
        if (str.equals(context.getString(R.string.mood_digestion))) {
            return R.string.mood_digestion;
        }
        if (str.equals(context.getString(R.string.mood_happy))) {
            return R.string.mood_happy;
        }
        if (str.equals(context.getString(R.string.mood_irritated))) {
            return R.string.mood_irritated;
        }
        if (str.equals(context.getString(R.string.mood_pleased))) {
            return R.string.mood_pleased;
        }
        if (str.equals(context.getString(R.string.mood_displeased))) {
            return R.string.mood_displeased;
        }
        if (str.equals(context.getString(R.string.mood_poker_face))) {
            return R.string.mood_poker_face;
        }
        if (str.equals(context.getString(R.string.mood_tearful))) {
            return R.string.mood_tearful;
        }
        if (str.equals(context.getString(R.string.mood_vibrating))) {
            return R.string.mood_vibrating;
        }
        if (str.equals(context.getString(R.string.mood_angry))) {
            return R.string.mood_angry;
        }
        if (str.equals(context.getString(R.string.mood_burn))) {
            return R.string.mood_burn;
        }
        if (str.equals(context.getString(R.string.mood_stress))) {
            return R.string.mood_stress;
        }
        if (str.equals(context.getString(R.string.title_temperature))) {
            return R.string.title_temperature;
        }
        if (str.equals(context.getString(R.string.title_water))) {
            return R.string.title_water;
        }
        if (str.equals(context.getString(R.string.title_weight))) {
            return R.string.title_weight;
        }
        return -1;
    }
}
