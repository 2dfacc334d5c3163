package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Stands in for the obfuscated builder of a rate-the-app prompt library (the role of Android-Rate's
 * AppRate: with, setInstallDays b, setLaunchTimes a(int), setRemindInterval c, setShowLaterButton
 * a(boolean), setOnClickButtonListener a(daw), monitor-and-show a()). Install time, launch count,
 * last prompt time and the "done" flag are kept in SharedPreferences.
 */
public class dav implements DialogInterface.OnClickListener {
	private static final long DAY = 24L * 60L * 60L * 1000L;

	private final Activity activity;
	private final SharedPreferences prefs;
	private int installDays = 10;
	private int launchTimes = 10;
	private int remindInterval = 1;
	private boolean showLaterButton = true;
	private daw listener;

	private dav(Activity activity) {
		this.activity = activity;
		prefs = activity.getSharedPreferences("rate_prompt", Activity.MODE_PRIVATE);
	}

	public static dav a(Activity activity) {
		return new dav(activity);
	}

	public dav b(int days) {
		installDays = days;
		return this;
	}

	public dav a(int times) {
		launchTimes = times;
		return this;
	}

	public dav c(int days) {
		remindInterval = days;
		return this;
	}

	public dav a(boolean show) {
		showLaterButton = show;
		return this;
	}

	public dav a(daw listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Counts this launch, then shows the prompt when it was not answered yet, the app was launched
	 * often and installed long enough, and the last prompt is older than the remind interval.
	 */
	public void a() {
		long now = System.currentTimeMillis();
		int launches = prefs.getInt("launches", 0) + 1;
		prefs.edit().putLong("install", prefs.getLong("install", now)).putInt("launches", launches).apply();
		if (prefs.getBoolean("done", false) || launches < launchTimes || now - prefs.getLong("install", now) < installDays * DAY
				|| now - prefs.getLong("shown", 0) < remindInterval * DAY) return;
		prefs.edit().putLong("shown", now).apply();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.rate_title).setMessage(R.string.rate_message)
				.setPositiveButton(R.string.option_rate, this).setNegativeButton(R.string.rate_no, this);
		if (showLaterButton) builder.setNeutralButton(R.string.rate_later, this);
		builder.show();
	}

	/** Rate opens the app's store page; rate and "no" end the prompting, "later" waits for the interval. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which != DialogInterface.BUTTON_NEUTRAL) prefs.edit().putBoolean("done", true).apply();
		if (which == DialogInterface.BUTTON_POSITIVE)
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		if (listener != null) listener.a(which);
	}
}
