/*
 * Robolectric tests that drive the splash, main, tracker and exit activities and check which
 * activity each one starts next, whether it is finishing, and the state of its interstitialAd
 * field. Each test builds its activities fresh from intents that earlier activities started. The
 * first test saves a user through UserStore between two builds of MainActivity from the same
 * intent, so the stored user alone decides where the second build goes. The main looper is
 * advanced by hand, so delayed posts and broadcasts run only when a test idles it.
 */
package com.dalravio.periodtracker.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities.MainActivity;
import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities.TrackerActivity;
import unnamed.CycleSettings;
import unnamed.UserStore;

@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {

	/** The launcher goes on to setup, which goes on to the tracker once a user is active. */
	@Test
	public void launchGoesToSetupThenTracker() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Runs main-looper tasks posted with delays of up to two seconds; the splash must have
		// finished and started MainActivity within that window, so a longer splash delay would
		// fail the next assertions.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// With no user stored yet, MainActivity stays open as the setup screen instead of passing
		// on.
		assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());

		// One user flagged active is saved before MainActivity is built a second time from the
		// same intent.
		CycleSettings user = new CycleSettings();
		user.active = true;
		UserStore.saveUsers(Collections.singletonList(user));
		// The same intent as before, so the only difference from the first build is the stored
		// active user.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(TrackerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** A connectivity change while the splash or exit screen is shown loads its interstitial again. */
	@Test
	public void connectivityChangeReloadsInterstitial() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
		// Both ads are shown first, so loaded afterwards can only come from a load started by the
		// broadcast.
		splash.interstitialAd.show();
		exit.interstitialAd.show();
		// The connectivity action is sent as an ordinary broadcast through the application, so it
		// reaches any receiver the two activities registered for that action.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		// Broadcast delivery goes through the main looper, so it is idled before the ads are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.interstitialAd.isLoaded());
		assertTrue(exit.interstitialAd.isLoaded());
	}

	/** Back on the tracker opens the exit screen; leave closes it, cancel shows the ad over the tracker. */
	@Test
	public void backOpensExitAndBothAnswersClose() {
		TrackerActivity tracker = Robolectric.setupActivity(TrackerActivity.class);
		tracker.onBackPressed();
		Intent exitIntent = shadowOf(tracker).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), exitIntent.getComponent().getClassName());
		// The tracker itself stays open under the exit screen.
		assertFalse(tracker.isFinishing());

		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
		exit.findViewById(R.id.leave_btn).performClick();
		assertTrue(exit.isFinishing());
		// A second ExitActivity from the same intent, because the first one is already finishing
		// after leave.
		exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
		exit.findViewById(R.id.cancel_btn).performClick();
		assertTrue(exit.isFinishing());
		// Not loaded after cancel is what this test takes as the ad having been shown and used up.
		assertFalse(exit.interstitialAd.isLoaded());
	}
}
