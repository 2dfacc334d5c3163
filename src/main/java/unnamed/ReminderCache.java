/*
 * Keeps a list of reminders as a JSON array string under the preference key
 * EXTRA_LIST_REMINDS_CACHED. Each entry holds an id and three date strings. Every operation reads
 * the whole list with loadReminders, changes it in memory, and writes the whole list back with
 * saveReminders. addReminder merges one reminder into the list. keepActiveReminders drops the
 * entries whose isActive is false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderCache {
    /**
     * Log tag passed to Logger for every message from this class.
     */
    private static final String TAG = "ac";

    /**
     * Returns an empty list when the preference is missing. When the JSON fails to parse, the
     * exception is printed and the entries parsed before the failure are still returned.
     */
    public static List<Reminder> loadReminders() {
        List<Reminder> reminders = new ArrayList();
        String json = Preferences.getInstance().getString("EXTRA_LIST_REMINDS_CACHED", null);
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws JSONException when a key is missing. The first entry
                    // without all four keys therefore ends parsing, and it and every entry after
                    // it are skipped.
                    String id = jsonObject.getString("idreminder");
                    String periodDate = jsonObject.getString("startperiod");
                    String fertileDate = jsonObject.getString("startfertile");
                    String ovulationDate = jsonObject.getString("ovulation");
                    Reminder reminder = new Reminder();
                    reminder.id = id;
                    reminder.periodDate = periodDate;
                    reminder.fertileDate = fertileDate;
                    reminder.ovulationDate = ovulationDate;
                    reminders.add(reminder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return reminders;
    }

    /**
     * Writes the list as a JSON array built by hand, replacing whatever was stored. For example,
     * one reminder with id 7 and dates a, b, c becomes
     * [{"idreminder":"7","startperiod":"a","startfertile":"b","ovulation":"c"}]. An empty list
     * becomes []. A null field is appended as the text null inside quotes, so it reloads as the
     * string "null".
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
            // A comma is written only between objects, so the last object is followed directly by
            // the closing bracket.
            if (i < list.size() - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append("]");
        Preferences.getInstance().putString("EXTRA_LIST_REMINDS_CACHED", stringBuilder.toString());
    }

    /**
     * Reloads the list from preferences and logs its size and each entry's toString. With false,
     * it does nothing.
     */
    public static void logReminders(boolean log) {
        if (log) {
            List<Reminder> reminders = loadReminders();
            Logger.log(TAG, "SIZE ALERTS=" + reminders.size());
            for (int i = 0; i < reminders.size(); i++) {
                Reminder reminder = reminders.get(i);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Alert ");
                stringBuilder.append(i);
                stringBuilder.append("  *** ");
                stringBuilder.append(reminder.toString());
                Logger.log(TAG, stringBuilder.toString());
            }
        }
    }

    /**
     * Each stored reminder for which equals returns true against the new one is replaced by
     * storedReminder.update(reminder), keeping its position. If none matches, the new reminder is
     * appended at the end. The merged list then overwrites the stored one.
     */
    public static void addReminder(Reminder reminder) {
        Logger.log(TAG, "**** cached=" + reminder);
        List<Reminder> storedReminders = loadReminders();
        List<Reminder> merged = new ArrayList();
        boolean replaced = false;
        for (int i = 0; i < storedReminders.size(); i++) {
            Reminder storedReminder = storedReminders.get(i);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("**** item ");
            stringBuilder.append(i);
            stringBuilder.append(": ");
            stringBuilder.append(storedReminder);
            Logger.log(TAG, stringBuilder.toString());
            if (storedReminder.equals(reminder)) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("**** upstartPeriod ");
                stringBuilder.append(i);
                Logger.log(TAG, stringBuilder.toString());
                merged.add(storedReminder.update(reminder));
                replaced = true;
            } else {
                merged.add(storedReminder);
            }
        }
        // Only a reminder that matched nothing is appended, so a matching reminder is not stored
        // twice.
        if (!replaced) {
            merged.add(reminder);
        }
        saveReminders(merged);
        // Passing false makes this call a no-op, so nothing is logged after saving.
        logReminders(false);
    }

    /**
     * Rewrites the stored list with only the reminders whose isActive returns true, keeping their
     * order. If none is active, an empty array is stored.
     */
    public static void keepActiveReminders() {
        List<Reminder> storedReminders = loadReminders();
        List<Reminder> activeReminders = new ArrayList();
        for (int i = 0; i < storedReminders.size(); i++) {
            Reminder reminder = storedReminders.get(i);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("**** item ");
            stringBuilder.append(i);
            stringBuilder.append(": ");
            stringBuilder.append(reminder);
            Logger.log(TAG, stringBuilder.toString());
            if (reminder.isActive()) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("**** upstartPeriod ");
                stringBuilder2.append(i);
                Logger.log(TAG, stringBuilder2.toString());
                activeReminders.add(reminder);
            }
        }
        saveReminders(activeReminders);
    }
}
