/*
 * Robolectric tests of the tracker screen's home ring, calendar and account pages, and how they
 * react to results, rotation and a locale change. Each test first calls start(), which stores a
 * 28-day user, runs MainActivity and builds TrackerActivity from the intent it starts, keeping the
 * activity and its controller in fields. The tests then click, touch or select tabs and call
 * idle() so that posted work runs before they read state. They read the ring by replaying its draw
 * onto a recording canvas and read the calendar from the background colours of its day cells.
 * Results from child screens go back in through receiveResult on the same intent the screen was
 * started with.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.CircleGeometry;
import unnamed.CycleSettings;
import unnamed.DateFormatter;
import unnamed.UserStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackerActivityTest {
	private static final String PATTERN = "EEE, d MMM yyyy";
	private TrackerActivity activity;
	/**
	 * Kept so the rotation test can drive configurationChange, pause and resume on the running
	 * tracker.
	 */
	private ActivityController<TrackerActivity> controller;

	@Test
	public void homeRingShowsTheCycleDayAndADragSelectsAnother() {
		// Midnight today, so today is cycle day 1.
		long start = day(0);
		start(start, 5);
		View ring = activity.findViewById(R.id.period_view);
		String drawn = drawnText(ring);
		// The drawn text is the failure message, so a mismatch shows what the ring actually drew.
		assertTrue(drawn, drawn.contains("Today") && drawn.contains("days 1") && drawn.contains("Period day"));

		// Day 1's dot sits at twelve o'clock; dragging it a little past three o'clock selects day 8.
		float r = ring.getWidth() / 2f - activity.getResources().getDimension(R.dimen.ringwidth) * 4 / 3;
		PointF center = new PointF(ring.getWidth() / 2f, ring.getHeight() / 2f);
		// A step is 360/28 ≈ 12.86 degrees, and the move to 6 degrees lies 96 degrees past twelve
		// o'clock, which is 7.47 steps, so the nearest dot is index 7, day 8.
		touch(ring, MotionEvent.ACTION_DOWN, CircleGeometry.pointOnCircle(center, r, 270));
		touch(ring, MotionEvent.ACTION_MOVE, CircleGeometry.pointOnCircle(center, r, 6));
		drawn = drawnText(ring);
		// Day 8 is start plus 7 × 86,400,000 ms. It lies after the 5-day period, and the assertion
		// expects the prediction string on the ring for it.
		assertTrue(drawn, drawn.contains(DateFormatter.format(start + 7 * 86400000L, "d MMM")) && drawn.contains("days 8")
				&& drawn.contains(activity.getString(R.string.periodprediction)));

		// A touch selects the day whose dot is nearest: on day 8's centre or a little before it, then
		// just before day 1 and past the middle between days 1 and 2, and the ovulation day, on a disc
		// that its text shows on.
		float step = 360f / 28;
		// 7 steps is 90 degrees, which puts the touch at 360, three o'clock, on day 8's centre;
		// 6.6 steps still rounds to 7.
		touch(ring, MotionEvent.ACTION_DOWN, CircleGeometry.pointOnCircle(center, r, 270 + 7 * step));
		assertTrue(drawnText(ring).contains("days 8"));
		touch(ring, MotionEvent.ACTION_DOWN, CircleGeometry.pointOnCircle(center, r, 270 + 6.6f * step));
		assertTrue(drawnText(ring).contains("days 8"));
		// -0.4 steps is nearest to 0, which is day 1. The trailing space stops "days 1" from
		// matching "days 10" to "days 19", because drawnText puts a space after every drawn
		// string.
		touch(ring, MotionEvent.ACTION_MOVE, CircleGeometry.pointOnCircle(center, r, 270 - 0.4f * step));
		assertTrue(drawnText(ring).contains("days 1 "));
		// 0.6 steps rounds to 1, which is day 2.
		touch(ring, MotionEvent.ACTION_MOVE, CircleGeometry.pointOnCircle(center, r, 270 + 0.6f * step));
		assertTrue(drawnText(ring).contains("days 2 "));
		// 14 steps is 180 degrees, six o'clock, which is day 15, the ovulation day of a 28-day
		// cycle as the calendar test below expects.
		touch(ring, MotionEvent.ACTION_MOVE, CircleGeometry.pointOnCircle(center, r, 270 + 14 * step));
		int[] disc = new int[1];
		// Records the colour of a filled circle drawn exactly at the centre, the disc behind the
		// centre text. A later such circle overwrites an earlier one.
		ring.draw(new Canvas() {
			@Override
			public void drawCircle(float x, float y, float radius, Paint paint) {
				if (x == center.x && y == center.y && paint.getStyle() == Paint.Style.FILL) disc[0] = paint.getColor();
			}
		});
		assertEquals(color(R.color.colorOvulation), disc[0]);
	}

	@Test
	public void calendarShowsTheProjectedMonthAndLogsAPickedDay() {
		// First of the current month, so the calendar's day labels 1, 2, … match cycle days 1, 2,
		// ….
		Calendar month = Calendar.getInstance();
		month.set(Calendar.DAY_OF_MONTH, 1);
		Date first = month.getTime();
		start(day(first, 0), 5);
		click(R.id.calendar_button);
		// The calendar button moves the pager to page 1.
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
		assertEquals(DateFormatter.format(first.getTime(), "MMM yyyy"), text(R.id.month_title_text));
		// 28-day cycle, 5-day period: period 1-5, fertile window 9-19 with ovulation on 15.
		assertEquals(color(R.color.colorPeriod), cellColor("1"));
		// Days 1, 9 and 15 expect their full colour, while day 3 expects the period colour ANDed
		// with 0x80FFFFFF. For an opaque colour the mask keeps the RGB and drops the alpha from
		// 0xFF to 0x80.
		assertEquals(color(R.color.colorPeriod) & 0x80FFFFFF, cellColor("3"));
		// Day 7 falls between the period's end on day 5 and the fertile window's start on day 9,
		// so its label has no colour.
		assertEquals(Color.TRANSPARENT, cellColor("7"));
		assertEquals(color(R.color.colorTextDim), cellColor("9"));
		assertEquals(color(R.color.colorOvulation), cellColor("15"));

		RecyclerView moods = activity.findViewById(R.id.list_moods);
		// With no day selected, the fourth mood row only shows a toast and starts no activity.
		moods.getChildAt(3).performClick();
		assertEquals(activity.getString(R.string.please_select_day), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		month.add(Calendar.MONTH, 1);
		click(R.id.btn_next_month);
		assertEquals(DateFormatter.format(month.getTimeInMillis(), "MMM yyyy"), text(R.id.month_title_text));
		// Selects a day in the next month so that Today has a selection to clear.
		cell("10").performClick();
		idle();
		// Today clears the selection, as paging does, so no cell of this month is marked.
		click(R.id.txt_today);
		assertEquals(DateFormatter.format(System.currentTimeMillis(), "MMM yyyy"), text(R.id.month_title_text));
		RecyclerView days = activity.findViewById(R.id.list_calendar_days);
		// This checks each cell's own background, the selection mark, not the day label's
		// background that cellColor reads, so the phase colours don't break it.
		for (int i = 0; i < days.getChildCount(); i++)
			assertEquals(Color.TRANSPARENT, ((ColorDrawable) days.getChildAt(i).getBackground()).getColor());
		// One month back from the next month, minus two in total, gives the month before the
		// current one.
		month.add(Calendar.MONTH, -2);
		click(R.id.btn_previous_month);
		assertEquals(DateFormatter.format(month.getTimeInMillis(), "MMM yyyy"), text(R.id.month_title_text));
		click(R.id.txt_today);

		// After Today, the calendar shows the current month, and day 2 is picked there.
		cell("2").performClick();
		idle();
		// With a day selected, the mood row opens MoodOptionActivity with that date in PATTERN
		// form and the tag "moods".
		moods.getChildAt(3).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoodOptionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(DateFormatter.format(day(first, 1), PATTERN), intent.getStringExtra("EXTRA_MOOD_OPTION_DATE"));
		assertEquals("moods", intent.getStringExtra("EXTRA_MOOD_OPTION_TAG"));

		// Runs the option screen on the same intent, picks its first option and passes its result
		// intent back as if it had finished. The row must then show that option's label.
		MoodOptionActivity mood = Robolectric.buildActivity(MoodOptionActivity.class, intent).setup().get();
		String logged = ((TextView) mood.findViewById(R.id.option_label_1)).getText().toString();
		mood.findViewById(R.id.option_1).performClick();
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(mood).getResultIntent());
		idle();
		assertEquals(logged, ((TextView) moods.getChildAt(3).findViewById(R.id.mood_value)).getText().toString());

		// With no active user a day can still be picked.
		UserStore.clearActiveUser();
		cell("3").performClick();
		idle();
		assertTrue(text(R.id.selected_date_text).startsWith(DateFormatter.format(day(first, 2), PATTERN)));
	}

	@Test
	public void accountRowsOpenTheirScreens() {
		// Tab index 2 is the account page.
		start(day(0), 5);
		((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
		idle();
		// The store link is built from the package name. The rate row sends it as the intent's
		// data, and the share row sends it as EXTRA_TEXT.
		String store = "market://details?id=" + activity.getPackageName();
		assertEquals(ProfileActivity.class.getName(), started(R.id.row_profile).getComponent().getClassName());
		assertEquals(EditInputActivity.class.getName(), started(R.id.row_edit).getComponent().getClassName());
		assertEquals(RemindsActivity.class.getName(), started(R.id.row_reminders).getComponent().getClassName());
		assertEquals(store, started(R.id.row_rate).getDataString());
		assertEquals(store, started(R.id.row_share).getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(started(R.id.row_more).getDataString().startsWith("market://search"));

		// A name cleared on the profile screen shows as that screen's default.
		Intent profile = started(R.id.row_profile);
		CycleSettings user = UserStore.getActiveUser();
		// The name is emptied in the store before the result arrives, so the account page must
		// reread the user when the result comes back.
		user.name = "";
		UserStore.replaceActiveUser(user);
		shadowOf(activity).receiveResult(profile, Activity.RESULT_OK, new Intent());
		assertEquals(activity.getString(R.string.default_user_name), text(R.id.account_name));
	}

	@Test
	public void rotationKeepsThePagesAndALocaleChangeRestartsSetup() {
		start(day(0), 5);
		// After the landscape change the test keeps using the same activity object, so the home,
		// calendar and account pages must still draw and respond on it.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertTrue(drawnText(activity.findViewById(R.id.period_view)).contains("days 1 "));
		assertEquals(EditInputActivity.class.getName(), started(R.id.edit_cycle_button).getComponent().getClassName());
		click(R.id.calendar_button);
		// Today is cycle day 1 here, so its label expects the full period colour.
		assertEquals(color(R.color.colorPeriod), cellColor(DateFormatter.format(System.currentTimeMillis(), "d")));
		((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
		idle();
		assertEquals("Default user", text(R.id.account_name));
		assertEquals(RemindsActivity.class.getName(), started(R.id.row_reminders).getComponent().getClassName());

		// The user changes the language in the system settings and comes back.
		controller.pause();
		RuntimeEnvironment.setQualifiers("+fr-rFR");
		controller.configurationChange();
		controller.resume();
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// MainActivity, run on that intent, starts the tracker again. The new tracker stays open
		// and starts nothing, so the restart does not loop.
		Intent tracker = shadowOf(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getNextStartedActivity();
		TrackerActivity next = Robolectric.buildActivity(TrackerActivity.class, tracker).setup().get();
		assertFalse(next.isFinishing());
		assertNull(shadowOf(next).getNextStartedActivity());
	}

	@Test
	public void anEditResultRedrawsHomeAndCalendar() {
		// Period started 10 days ago, so today is cycle day 11, inside the fertile window but not
		// its first day, which gives the dim colour at half alpha.
		start(day(-10), 5);
		String today = DateFormatter.format(System.currentTimeMillis(), "d");
		assertEquals(color(R.color.colorTextDim) & 0x80FFFFFF, cellColor(today));
		Intent edit = started(R.id.edit_cycle_button);

		CycleSettings user = UserStore.getActiveUser();
		// Moving the start to 3 days ago makes today cycle day 4. The result carries no data, so
		// the redraw must come from the stored user.
		user.lastPeriodStart = day(-3);
		UserStore.replaceActiveUser(user);
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
		idle();
		String drawn = drawnText(activity.findViewById(R.id.period_view));
		assertTrue(drawn, drawn.contains("days 4") && drawn.contains("Period day"));
		assertEquals(color(R.color.colorPeriod) & 0x80FFFFFF, cellColor(today));
	}

	/**
	 * Stores the user as the first-run setup does (28-day cycle), then opens the tracker as the
	 * setup screen does on a later start, after it has recorded the locale.
	 */
	private void start(long periodStart, int periodLength) {
		// Builds the user as first-run setup would, then overrides the period length, the cycle
		// length and the start.
		CycleSettings user = UserStore.createDefaultUser();
		user.periodLength = periodLength;
		user.cycleLength = 28;
		user.lastPeriodStart = periodStart;
		UserStore.replaceActiveUser(user);
		// With a user stored, MainActivity's setup starts the tracker. Its intent is captured and
		// used to build TrackerActivity, which setup() takes through create, start and resume.
		Intent open = shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity();
		controller = Robolectric.buildActivity(TrackerActivity.class, open).setup();
		activity = controller.get();
		idle();
	}

	private static long day(int offset) {
		return day(new Date(), offset);
	}

	/** Midnight of the day offset days from date, as parsed from the setup's date text. */
	private static long day(Date date, int offset) {
		// Adding days, formatting with PATTERN and parsing back drops the time of day, so the
		// value matches what the app gets from parsing its own date text.
		return DateFormatter.parse(DateFormatter.format(DateFormatter.addDays(date, offset).getTime(), PATTERN), PATTERN);
	}

	private static void idle() {
		// Runs main-looper tasks due within one second of simulated time, so delayed UI updates
		// land as well as those posted with no delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private Intent started(int id) {
		click(id);
		// Returns and removes the next intent the activity started, so each call sees only what
		// the click just started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int color(int res) {
		return ContextCompat.getColor(activity, res);
	}

	private View cell(String label) {
		// Searches only the attached children of the day list and matches labels exactly, so "1"
		// never matches "10". If no label matches, the test fails.
		RecyclerView days = activity.findViewById(R.id.list_calendar_days);
		for (int i = 0; i < days.getChildCount(); i++) {
			TextView text = days.getChildAt(i).findViewById(R.id.day_label);
			if (text.getText().toString().equals(label)) return days.getChildAt(i);
		}
		throw new AssertionError("no cell " + label);
	}

	private int cellColor(String label) {
		// Reads the day label's background, which carries the phase colour, not the cell's own
		// background.
		return ((ColorDrawable) cell(label).findViewById(R.id.day_label).getBackground()).getColor();
	}

	private static String drawnText(View view) {
		// A plain Canvas whose Robolectric shadow records drawText calls. The texts are joined,
		// each followed by a space.
		Canvas canvas = new Canvas();
		view.draw(canvas);
		ShadowCanvas shadow = shadowOf(canvas);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) text.append(shadow.getDrawnTextEvent(i).text).append(' ');
		return text.toString();
	}

	private static void touch(View view, int action, PointF point) {
		long now = SystemClock.uptimeMillis();
		// A single-pointer event with its down time and event time both set to now and no meta
		// state.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x, point.y, 0));
	}
}
