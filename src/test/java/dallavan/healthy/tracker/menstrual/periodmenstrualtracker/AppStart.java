/*
 * Follows the launcher intent through at most three activities. Each round builds and sets up the
 * activity the intent names, runs the main looper for five seconds so delayed starts happen,
 * prints the visible texts under the activity's simple name, and takes the next started intent as
 * the next round's input. The loop ends early when an activity starts nothing.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app as a device does (the Application, then the launcher
 * activity) and prints the visible texts of each screen it opens until one stays.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The package manager's launch intent, so the manifest's launcher activity decides the
		// first screen.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		// The cap of three rounds stops screens that keep starting one another from looping
		// forever.
		for (int screens = 0; intent != null && screens < 3; screens++) {
			// asSubclass throws if the intent names a class that is not an Activity.
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			StringBuilder texts = new StringBuilder();
			collect(activity.getWindow().getDecorView(), texts);
			System.out.println("== " + activity.getClass().getSimpleName() + " ==" + texts);
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void collect(View view, StringBuilder texts) {
		// A hidden view ends the walk for its whole subtree, since isShown is false for children
		// of a hidden parent.
		if (!view.isShown()) return;
		// Empty texts are skipped so blank labels add no lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.append("\n").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}
}
