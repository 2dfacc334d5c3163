package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Date;

/**
 * Small shared helpers: number parsing, keyboard, current date, haptic feedback and the
 * settings page's store links.
 */
public class NumberParser {

	/**
	 * Returns -1 when the text is not a whole number; leading zeros are fine ("07" gives 7).
	 */
	public static int parseInt(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Returns -1 when the text is not a number.
	 */
	public static double parseDouble(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static Date getCurrentDate() {
		return new Date();
	}

	public static String getMonthTitle(Context context) {
		return DateFormatter.format(System.currentTimeMillis(), "MMM yyyy");
	}

	public static void triggerFeedback(Context context) {
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
	}

	/**
	 * Rate the app: its store page.
	 */
	public static void openStorePage(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
	}

	/**
	 * Share the app: its store link as text.
	 */
	public static void shareStoreLink(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, storeLink(activity)));
	}

	/**
	 * More apps: a store search for the app's name.
	 */
	public static void openMoreApps(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=" + Uri.encode(activity.getString(R.string.app_name)))));
	}

	private static String storeLink(Activity activity) {
		return "market://details?id=" + activity.getPackageName();
	}
}
