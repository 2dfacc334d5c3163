package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences, set up once by MyApplication. With the init flag true,
 * every put is committed before it returns; otherwise it is applied in the background.
 */
public class Preferences {
	private static Preferences instance;
	private final SharedPreferences prefs;
	private final boolean commit;

	private Preferences(Context context, boolean commit) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.commit = commit;
	}

	public static void init(Context context, boolean commit) {
		instance = new Preferences(context, commit);
	}

	public static Preferences getInstance() {
		return instance;
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putString(String key, String value) {
		save(prefs.edit().putString(key, value));
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		save(prefs.edit().putBoolean(key, value));
	}

	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	public void putInt(String key, int value) {
		save(prefs.edit().putInt(key, value));
	}

	private void save(SharedPreferences.Editor editor) {
		if (commit) {
			editor.commit();
		} else {
			editor.apply();
		}
	}
}
