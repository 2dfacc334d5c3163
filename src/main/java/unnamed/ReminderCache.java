package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps reminders as a JSON array string under one preferences key; every change reads the whole
 * list, edits it and writes it back.
 */
public class ReminderCache {
    private static final String TAG = "ac";

    /**
     * Returns an empty list when nothing is stored. A parse error stops the loop, so items read
     * before the failure are kept and later ones are dropped.
     */
    public static List<Reminder> loadReminders() {
        List<Reminder> arrayList = new ArrayList();
        String json = Preferences.getInstance().getString("EXTRA_LIST_REMINDS_CACHED", null);
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // All four keys are required; getString throws when one is missing, which ends
                    // the load at that entry.
                    String string = jsonObject.getString("idreminder");
                    String string2 = jsonObject.getString("startperiod");
                    String string3 = jsonObject.getString("startfertile");
                    String string4 = jsonObject.getString("ovulation");
                    Reminder reminder = new Reminder();
                    reminder.id = string;
                    reminder.periodDate = string2;
                    reminder.fertileDate = string3;
                    reminder.ovulationDate = string4;
                    arrayList.add(reminder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * Builds the JSON by hand without escaping, so a field that holds a quote or backslash yields
     * text that loadReminders cannot parse. A null field is written as the string "null".
     */
    private static void saveReminders(List<Reminder> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (int i = 0; i < list.size(); i++) {
            Reminder reminder = list.get(i);
            stringBuilder.append("{");
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("\"idreminder\":\"");
            stringBuilder2.append(reminder.id);
            stringBuilder2.append("\"");
            stringBuilder.append(stringBuilder2.toString());
            stringBuilder.append(",");
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append("\"startperiod\":\"");
            stringBuilder2.append(reminder.periodDate);
            stringBuilder2.append("\"");
            stringBuilder.append(stringBuilder2.toString());
            stringBuilder.append(",");
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append("\"startfertile\":\"");
            stringBuilder2.append(reminder.fertileDate);
            stringBuilder2.append("\"");
            stringBuilder.append(stringBuilder2.toString());
            stringBuilder.append(",");
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append("\"ovulation\":\"");
            stringBuilder2.append(reminder.ovulationDate);
            stringBuilder2.append("\"");
            stringBuilder.append(stringBuilder2.toString());
            stringBuilder.append("}");
            // A comma goes between entries only; for two entries the output is [{...},{...}].
            if (i < list.size() - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append("]");
        Preferences.getInstance().putString("EXTRA_LIST_REMINDS_CACHED", stringBuilder.toString());
    }

    /**
     * Does nothing unless log is true.
     */
    public static void logReminders(boolean log) {
        if (log) {
            List<Reminder> arrayList = loadReminders();
            Logger.log(TAG, "SIZE ALERTS=" + arrayList.size());
            for (int i = 0; i < arrayList.size(); i++) {
                Reminder reminder = arrayList.get(i);
                String str = TAG;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Alert ");
                stringBuilder.append(i);
                stringBuilder.append("  *** ");
                stringBuilder.append(reminder.toString());
                Logger.log(str, stringBuilder.toString());
            }
        }
    }

    /**
     * Merges by equals(): the first matching stored entry is replaced by its update() result, and
     * with no match the new reminder is appended. Order is kept.
     */
    public static void addReminder(Reminder reminder) {
        Logger.log(TAG, "**** cached=" + reminder);
        List<Reminder> arrayList = loadReminders();
        List<Reminder> arrayList2 = new ArrayList();
        boolean flag = false;
        for (int i = 0; i < arrayList.size(); i++) {
            Reminder reminder1 = arrayList.get(i);
            String str = TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("**** item ");
            stringBuilder.append(i);
            stringBuilder.append(": ");
            stringBuilder.append(reminder1);
            Logger.log(str, stringBuilder.toString());
            // Every matching entry is updated, so duplicates already stored stay duplicated.
            if (reminder1.equals(reminder)) {
                str = TAG;
                stringBuilder = new StringBuilder();
                stringBuilder.append("**** upstartPeriod ");
                stringBuilder.append(i);
                Logger.log(str, stringBuilder.toString());
                arrayList2.add(reminder1.update(reminder));
                flag = true;
            } else {
                arrayList2.add(reminder1);
            }
        }
        if (!flag) {
            arrayList2.add(reminder);
        }
        saveReminders(arrayList2);
        logReminders(false);
    }

    /**
     * Rewrites the stored list keeping only entries whose isActive() is true; an empty result
     * stores "[]".
     */
    public static void keepActiveReminders() {
        List<Reminder> arrayList = loadReminders();
        List<Reminder> arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            Reminder reminder = arrayList.get(i);
            String str = TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("**** item ");
            stringBuilder.append(i);
            stringBuilder.append(": ");
            stringBuilder.append(reminder);
            Logger.log(str, stringBuilder.toString());
            if (reminder.isActive()) {
                String str2 = TAG;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("**** upstartPeriod ");
                stringBuilder2.append(i);
                Logger.log(str2, stringBuilder2.toString());
                arrayList2.add(reminder);
            }
        }
        saveReminders(arrayList2);
    }
}
