/*
 * Keeps the CycleSettings profiles as one JSON array string in Preferences under
 * EXTRA_LIST_ACCOUNT_USERS. loadUsers parses the whole array and saveUsers rewrites it. Each other
 * method loads the list, changes it in memory and saves it back, treating entries flagged active
 * as the current user. createDefaultUser also keeps a running count of default users in
 * Preferences.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserStore {
    private static final String logTag = "u";

    /**
     * Returns an empty list when nothing is stored. A JSONException, such as a missing key, ends
     * parsing, but entries already read are kept, so a bad entry at index 2 still yields entries 0
     * and 1.
     */
    public static List<CycleSettings> loadUsers() {
        List<CycleSettings> users = new ArrayList<>();
        String jsonString = Preferences.getInstance().getString("EXTRA_LIST_ACCOUNT_USERS", null);

        if (jsonString != null) {
            try {
                JSONArray array = new JSONArray(jsonString);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);

                    String name = object.getString("name");
                    String avatar = object.getString("avatar");
                    String birthday = object.getString("birthday");
                    String heightInCm = object.getString("heightInCm");
                    String heightInFeet = object.getString("heightInFeet");
                    String weightInKgString = object.getString("weightInKg");
                    String weightInLbsString = object.getString("weightInLbs");
                    // getInt, getLong and getBoolean accept the quoted values saveUsers writes,
                    // because org.json converts strings such as "28" or "true".
                    int period = object.getInt("period");
                    int cycle = object.getInt("cycle");
                    long start_date = object.getLong("start_date");
                    boolean active = object.getBoolean("active");


                    CycleSettings setting = new CycleSettings();
                    setting.name = name;
                    setting.avatarPath = avatar;
                    setting.birthDate = birthday;
                    setting.heightMetric = heightInCm;
                    setting.heightImperial = heightInFeet;
                    setting.weightKg = weightInKgString;
                    setting.weightLbs = weightInLbsString;
                    setting.periodLength = period;
                    setting.cycleLength = cycle;
                    setting.lastPeriodStart = start_date;
                    setting.active = active;

                    users.add(setting);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return users;
    }

    public static void saveUsers(List<CycleSettings> users) {
        // An empty list is stored as "[]".
        StringBuilder builder = new StringBuilder();
        String separator = ",";
        builder.append("[");

        for (int i = 0; i < users.size(); i++) {
            CycleSettings setting = users.get(i);
            builder.append("{");
            // string values are quoted and escaped so that user input cannot break the stored JSON
            builder.append("\"name\":" + JSONObject.quote(String.valueOf(setting.name))).append(separator);
            builder.append("\"avatar\":" + JSONObject.quote(String.valueOf(setting.avatarPath))).append(separator);
            builder.append("\"birthday\":" + JSONObject.quote(String.valueOf(setting.birthDate))).append(separator);
            builder.append("\"heightInCm\":" + JSONObject.quote(String.valueOf(setting.heightMetric))).append(separator);
            builder.append("\"heightInFeet\":" + JSONObject.quote(String.valueOf(setting.heightImperial))).append(separator);
            builder.append("\"weightInKg\":" + JSONObject.quote(String.valueOf(setting.weightKg))).append(separator);
            builder.append("\"weightInLbs\":" + JSONObject.quote(String.valueOf(setting.weightLbs))).append(separator);
            // Numbers and the flag are written as quoted strings, for example "period":"5". A null
            // string field is quoted by String.valueOf as "null" and reads back as that
            // four-letter text, not as null.
            builder.append("\"period\":\"" + setting.periodLength + "\"").append(separator);
            builder.append("\"cycle\":\"" + setting.cycleLength + "\"").append(separator);
            builder.append("\"start_date\":\"" + setting.lastPeriodStart + "\"").append(separator);
            builder.append("\"active\":\"" + setting.active + "\"");
            builder.append("}");

            // A comma goes after every object but the last, so the array stays valid.
            if (i < users.size() - 1) {
                builder.append(separator);
            }
        }

        builder.append("]");

        Preferences.getInstance().putString("EXTRA_LIST_ACCOUNT_USERS", builder.toString());
    }

    /**
     * Each active entry is replaced by currentUser. Several active entries give several copies,
     * and with none, the list is saved unchanged without currentUser.
     */
    public static void replaceActiveUser(CycleSettings currentUser) {
        List<CycleSettings> stored = loadUsers();
        List<CycleSettings> newList = new ArrayList<>();

        for (CycleSettings user : stored) {
            if (user.active) {
                newList.add(currentUser);
            } else {
                newList.add(user);
            }
        }

        saveUsers(newList);
    }

    /**
     * Returns the first active entry in stored order, or null when none is active or nothing is
     * stored.
     */
    public static CycleSettings getActiveUser() {
        List<CycleSettings> users = loadUsers();

        for (CycleSettings user : users) {
            if (user.active) {
                return user;
            }
        }

        return null;
    }

    public static void logUsers(boolean dumpUsers) {
        if (dumpUsers) {
            List<CycleSettings> users = loadUsers();
            Logger.log(logTag, "SIZE ACCOUNTS=" + users.size());

            for (int i = 0; i < users.size(); i++) {
                Logger.log(logTag, "User " + i + "  *** " + users.get(i).toString());
            }
        }
    }

    /**
     * Scans from the end, so only the last active entry is removed. The list is saved even when
     * nothing matched.
     */
    public static void removeActiveUser() {
        List<CycleSettings> storedUsers = loadUsers();
        for (int i = storedUsers.size() - 1; i >= 0; i--) {
            if (storedUsers.get(i).active) {
                storedUsers.remove(i);
                break;
            }
        }

        saveUsers(storedUsers);
    }

    public static CycleSettings createDefaultUser() {

        // The counter is -1 when absent, so the first default user gets count 0 and the plain
        // name, and the next is "Default user 1".
        int defaultUserCount = Preferences.getInstance().getInt("EXTRA_NUMBER_OF_DEFAULT_USER", -1);
        defaultUserCount++;
        Preferences.getInstance().putInt("EXTRA_NUMBER_OF_DEFAULT_USER", defaultUserCount);

        CycleSettings defUser = new CycleSettings();
        defUser.name = "Default user";

        if (defaultUserCount > 0) {
            defUser.name = "Default user " + defaultUserCount;
        }

        defUser.active = true;
        List<CycleSettings> storedUsers = loadUsers();

        // Walks backwards so that remove(i) does not shift entries not yet visited.
        for (int i = storedUsers.size() - 1; i >= 0; i--) {
            CycleSettings user = storedUsers.get(i);
            // Entries with periodLength outside 1 to 12 or cycleLength outside 20 to 80 are
            // dropped, for example cycleLength 15. The others are made inactive, so the new user
            // is the only active entry.
            if (user.periodLength < 1 || user.periodLength > 12 || user.cycleLength < 20 || user.cycleLength > 80) {
                storedUsers.remove(i);
            } else {
                user.active = false;
            }
        }

        storedUsers.add(defUser);
        saveUsers(storedUsers);
        return defUser;
    }

    /**
     * After this save, getActiveUser returns null until an entry is made active again.
     */
    public static void clearActiveUser() {
        List<CycleSettings> storedUsers = loadUsers();
        for (CycleSettings user : storedUsers) {
            user.active = false;
        }
        saveUsers(storedUsers);
    }

    public static void showToast(Context context) {
        Toast.makeText(context, context.getString(R.string.message_select_or_create_account), Toast.LENGTH_LONG).show();
    }
}
