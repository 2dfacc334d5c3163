package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps mood records as a single JSON array string under one preference key; each update reads,
 * rewrites and stores the whole list.
 */
public class MoodCache {
    private static final String TAG = "ab";

    /**
     * Returns an empty list when nothing is stored. On a parse error, entries read before the bad
     * one are kept and the rest are dropped.
     */
    public static List<MoodRecord> loadMoods() {
        ArrayList arrayList = new ArrayList();
        String b = Preferences.getInstance().getString("EXTRA_LIST_MOODS_CACHED", null);
        if (b != null) {
            try {
                JSONArray jSONArray = new JSONArray(b);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // The variable first holding the whole JSON string is reused here for each
                    // entry's date.
                    b = jSONObject.getString("dateInLong");
                    // saveMoods writes these numbers as quoted strings; getInt still accepts them
                    // because JSONObject converts numeric strings.
                    int i2 = jSONObject.getInt("flow");
                    int i3 = jSONObject.getInt("symptoms");
                    int i4 = jSONObject.getInt("intercourse");
                    int i5 = jSONObject.getInt("moods");
                    String string = jSONObject.isNull("temperature") ? null : jSONObject.getString("temperature");
                    int i6 = jSONObject.getInt("sleep");
                    String string2 = jSONObject.isNull("weight") ? null : jSONObject.getString("weight");
                    String string3 = jSONObject.isNull("water") ? null : jSONObject.getString("water");
                    MoodRecord aVar = new MoodRecord();
                    aVar.date = b;
                    aVar.flow = i2;
                    aVar.symptoms = i3;
                    aVar.intercourse = i4;
                    aVar.moods = i5;
                    aVar.temperature = string;
                    aVar.sleep = i6;
                    aVar.weight = string2;
                    aVar.water = string3;
                    arrayList.add(aVar);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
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
            MoodRecord aVar = list.get(i);
            stringBuilder.append("{");
            // The key keeps the name dateInLong, which loadMoods reads into the date field.
            stringBuilder.append("\"dateInLong\":\"" + aVar.date + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"flow\":\"" + aVar.flow + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"symptoms\":\"" + aVar.symptoms + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"intercourse\":\"" + aVar.intercourse + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"moods\":\"" + aVar.moods + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"temperature\":" + (aVar.temperature == null ? null : "\"" + aVar.temperature + "\""));
            stringBuilder.append(",");
            stringBuilder.append("\"sleep\":\"" + aVar.sleep + "\"");
            stringBuilder.append(",");
            stringBuilder.append("\"weight\":" + (aVar.weight == null ? null : "\"" + aVar.weight + "\""));
            stringBuilder.append(",");
            stringBuilder.append("\"water\":" + (aVar.water == null ? null : "\"" + aVar.water + "\""));
            stringBuilder.append("}");
            // A comma goes between entries but not after the last, so the array stays valid.
            if (i < list.size() - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append("]");
        Preferences.getInstance().putString("EXTRA_LIST_MOODS_CACHED", stringBuilder.toString());
    }

    /**
     * Does nothing unless the flag is true; otherwise it logs the count and every record.
     */
    public static void logCache(boolean z) {
        if (z) {
            List loadMoods = loadMoods();
            Logger.log(TAG, "SIZE ACCOUNTS=" + loadMoods.size());
            for (int i = 0; i < loadMoods.size(); i++) {
                Logger.log(TAG, "User " + i + "  *** " + ((MoodRecord) loadMoods.get(i)).toString());
            }
        }
    }

    /**
     * Replaces each stored record equal to the argument with the stored one merged with it. If
     * none matches, the argument is appended. Either way the whole list is then rewritten.
     */
    public static void updateMood(MoodRecord aVar) {
        Logger.log(TAG, "**** cached=" + aVar);
        List loadMoods = loadMoods();
        List arrayList = new ArrayList();
        boolean z = false;
        for (int i = 0; i < loadMoods.size(); i++) {
            MoodRecord aVar2 = (MoodRecord) loadMoods.get(i);
            Logger.log(TAG, "**** item " + i + ": " + aVar2);
            // Matching uses MoodRecord.equals, so more than one stored record can be merged in a
            // single call.
            if (aVar2.equals(aVar)) {
                z = true;
                Logger.log(TAG, "**** update " + i);
                arrayList.add(aVar2.merge(aVar));
            } else {
                arrayList.add(aVar2);
            }
        }
        if (!z) {
            arrayList.add(aVar);
        }
        saveMoods(arrayList);
        logCache(true);
    }

    /**
     * Returns the first record whose date equals the argument, or null. A stored record with a
     * null date would throw here.
     */
    public static MoodRecord findMoodByDate(String str) {
        List loadMoods = loadMoods();
        for (int i = 0; i < loadMoods.size(); i++) {
            MoodRecord aVar = (MoodRecord) loadMoods.get(i);
            Logger.log(TAG, "cmp1=" + aVar.date + " " + str);
            if (aVar.date.equals(str)) {
                return aVar;
            }
        }
        return null;
    }

    /**
     * Maps displayed text back to its string resource id by comparing it with each localized
     * string in turn. It returns -1 for no match, and the first match wins if two resources share
     * text.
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
