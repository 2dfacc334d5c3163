/*
 * Drives MainActivity's first-run flow and EditInputActivity through their three picker fragments
 * and reads the stored user back from UserStore after the steps. Pickers are found by position in
 * the support fragment manager's list and their cells through the first RecyclerView inside each
 * fragment view. Every click and tap is followed by half a second of main-looper time, so screen
 * changes and saves have run before anything is asserted.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.CalendarMonth;
import unnamed.CycleSettings;
import unnamed.DateFormatter;
import unnamed.UserStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three cycle pickers as the first-run screen and the edit screen use them. */
@RunWith(RobolectricTestRunner.class)
public class CyclePickersTest {
	/**
	 * Dates are compared as formatted days, which drops the time of day both sides carry.
	 */
	private static final String PATTERN = "EEE, d MMM yyyy";

	@Test
	public void firstRunPicksTheCycleAndBackStepsOut() {
		MainActivity main = start(MainActivity.class);
		View day = picker(main, 2);

		// A label that does not parse is not picked, so no user is made.
		((TextView) day.findViewById(R.id.lbl_position)).setText("x");
		click(day, R.id.btn_next);
		assertTrue(UserStore.loadUsers().isEmpty());

		// Back from the first picker removes the user this run made.
		tap(day, "3");
		click(day, R.id.btn_next);
		// Next on the day picker hides it and moves on to the month picker.
		assertFalse(day.isShown());
		// The first back returns to the day picker; the second one leaves the activity.
		main.onBackPressed();
		idle();
		assertTrue(day.isShown());
		main.onBackPressed();
		assertTrue(UserStore.loadUsers().isEmpty());
		assertTrue(main.isFinishing());

		// A second run on a fresh activity; the store is empty again after the first run backed
		// out.
		main = start(MainActivity.class);
		day = picker(main, 2);
		View month = picker(main, 1), date = picker(main, 0);
		tap(day, "3");
		click(day, R.id.btn_next);
		// Back after picking 3 returns to the day picker, so the pick is changed to 2 before going
		// on.
		main.onBackPressed();
		idle();
		tap(day, "2");
		click(day, R.id.btn_next);
		tap(month, "22");
		click(month, R.id.btn_next);
		// Next on the month picker leaves only the date picker on screen.
		assertFalse(month.isShown());
		// date_previous moves the grid back one month, so tapping 10 picks the tenth of last
		// month.
		click(date, R.id.date_previous);
		tap(date, "10");

		// Expected start: now moved back one month, day set to 10; today in May gives 10 April of
		// the same year, and in January Calendar rolls back to December of the year before.
		Calendar expected = Calendar.getInstance();
		expected.add(Calendar.MONTH, -1);
		expected.set(Calendar.DAY_OF_MONTH, 10);
		// Going back and picking again made no second user.
		assertEquals(1, UserStore.loadUsers().size());
		CycleSettings user = UserStore.getActiveUser();
		assertEquals(2, user.periodLength);
		assertEquals(22, user.cycleLength);
		assertEquals(DateFormatter.format(expected.getTimeInMillis(), PATTERN), DateFormatter.format(user.lastPeriodStart, PATTERN));
		// Picking the date ends the flow by starting the tracker.
		assertEquals(TrackerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// With an active user a new start goes straight to the tracker.
		main = start(MainActivity.class);
		// The stored active user makes MainActivity finish at once instead of showing the pickers.
		assertTrue(main.isFinishing());
		assertEquals(TrackerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editOpensEachPickerOnTheStoredValueAndSavesThePick() {
		Calendar start = Calendar.getInstance();
		// 5 March 2024 with the current time of day, which the date pattern drops.
		start.set(2024, Calendar.MARCH, 5);
		CycleSettings user = UserStore.createDefaultUser();
		user.periodLength = 5;
		user.cycleLength = 28;
		user.lastPeriodStart = start.getTimeInMillis();
		UserStore.replaceActiveUser(user);
		CalendarMonth.init();

		EditInputActivity edit = start(EditInputActivity.class);
		View overlay = edit.findViewById(R.id.overlayFilter);
		View day = picker(edit, 2), month = picker(edit, 1), date = picker(edit, 0);
		// The overlay starts hidden; it is checked hidden again after a pick is confirmed.
		assertFalse(overlay.isShown());

		click(edit.getWindow().getDecorView(), R.id.tabDay);
		// The day picker opens on the stored period length of 5.
		assertEquals("5", ((TextView) day.findViewById(R.id.lbl_position)).getText().toString());
		tap(day, "7");
		click(day, R.id.btn_next);
		assertFalse(overlay.isShown());
		assertEquals("7", ((TextView) edit.findViewById(R.id.txtDay)).getText().toString());

		// The month strip opens on 28, so 30 is in reach.
		click(edit.getWindow().getDecorView(), R.id.tabMonth);
		tap(month, "30");
		click(month, R.id.btn_next);

		click(edit.getWindow().getDecorView(), R.id.tabDate);
		// The date picker opens on the stored start's month; one date_next reaches April, so
		// tapping 12 gives Fri, 12 Apr 2024.
		assertEquals("Mar 2024", ((TextView) date.findViewById(R.id.date_month_title)).getText().toString());
		click(date, R.id.date_next);
		tap(date, "12");
		assertEquals("Fri, 12 Apr 2024", ((TextView) edit.findViewById(R.id.txtDate)).getText().toString());

		// The user is read back only after Done, which must save all three picks together.
		click(edit.getWindow().getDecorView(), R.id.btnDone);
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		user = UserStore.getActiveUser();
		assertEquals(7, user.periodLength);
		assertEquals(30, user.cycleLength);
		assertEquals("Fri, 12 Apr 2024", DateFormatter.format(user.lastPeriodStart, PATTERN));
	}

	/**
	 * setup takes the activity through create, start and resume, and the idle lets work posted
	 * there run.
	 */
	private static <T extends AppCompatActivity> T start(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().get();
		idle();
		return activity;
	}

	/** The pickers in the order the activities add them: date, month, day. */
	private static View picker(AppCompatActivity activity, int index) {
		// The index relies on the fragments being added in the order date, month, day.
		List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
		return fragments.get(index).getView();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static void click(View root, int id) {
		root.findViewById(id).performClick();
		idle();
	}

	/** Taps the shown cell with this text in the picker's strip or grid. */
	private static void tap(View picker, String text) {
		// The first RecyclerView found depth-first in the picker's view.
		ViewGroup list = (ViewGroup) findList(picker);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView cell = (TextView) list.getChildAt(i);
			// getRight within the list width keeps only cells fully inside the visible strip, so a
			// value must lie within reach of where the strip opens, as 30 is from 28.
			if (text.equals(cell.getText().toString()) && cell.getRight() <= list.getWidth()) {
				cell.performClick();
				idle();
				return;
			}
		}
		// Fails the test when no fully visible cell has that text.
		throw new AssertionError("no cell " + text);
	}

	private static View findList(View view) {
		if (view instanceof RecyclerView) return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// The first match in child order wins; null means no RecyclerView anywhere below
				// this view.
				View list = findList(((ViewGroup) view).getChildAt(i));
				if (list != null) return list;
			}
		return null;
	}
}
