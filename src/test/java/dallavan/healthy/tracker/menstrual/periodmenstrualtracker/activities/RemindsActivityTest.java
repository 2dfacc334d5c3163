/*
 * Tests RemindsActivity's reminder switches and options against the alarms the AlarmManager shadow
 * holds and the notification AlarmDayService posts when one fires. Each test starts from an active
 * user whose last period began 25 days ago with a 28-day cycle, opens the tracker so its calendar
 * page fills ReminderCache, then follows the account page's reminders row. Day and time options
 * are set by building ReminderOptionActivity from the started-for-result intent, turning its
 * wheels with touch drags and handing the result back. Expected alarm times are worked out on
 * their own from the cached dates and compared with the scheduled ones, both sorted.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Function;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.services.AlarmDayService;
import unnamed.CycleSettings;
import unnamed.DateFormatter;
import unnamed.NotificationSetup;
import unnamed.Reminder;
import unnamed.ReminderCache;
import unnamed.UserStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindsActivityTest {
	private RemindsActivity activity;

	@Before
	public void setUp() {
		CycleSettings user = UserStore.createDefaultUser();
		user.periodLength = 5;
		user.cycleLength = 28;
		// 25 days before now, so with a 28-day cycle the next period is due in 3 days.
		user.lastPeriodStart = DateFormatter.addDays(new Date(), -25).getTime();
		UserStore.replaceActiveUser(user);
		openFromAccountPage();
	}

	/** Opens the tracker, whose calendar page writes the reminder dates into ReminderCache, then its account page's reminders row. */
	private void openFromAccountPage() {
		TrackerActivity tracker = Robolectric.setupActivity(TrackerActivity.class);
		// Work the tracker posted while starting runs before the tab is selected.
		shadowOf(Looper.getMainLooper()).idle();
		((TabLayout) tracker.findViewById(R.id.tabs)).getTabAt(2).select();
		// Lets the tab change at index 2 finish so the reminders row can be clicked.
		shadowOf(Looper.getMainLooper()).idle();
		tracker.findViewById(R.id.row_reminders).performClick();
		// RemindsActivity is built from the intent the row actually started.
		activity = Robolectric.buildActivity(RemindsActivity.class, shadowOf(tracker).getNextStartedActivity()).setup().get();
	}

	@Test
	public void fertileReminderSetsAlarmsThatPostTheNote() {
		click(R.id.fertiile_switch);
		assertTrue(activity.findViewById(R.id.panel_options).isShown());
		assertEquals(activity.getString(R.string.fertile_window_start), text(R.id.title_text));

		// The day wheel moved two rows from its first item gives "2 days before".
		pick(R.id.date_text, R.id.confirm_date_button, R.id.picker_day, 2);
		pick(R.id.time_text, R.id.confirm_time_button, R.id.picker_hour, 9, R.id.picker_minute, 30);
		assertEquals("2 days before", text(R.id.date_text));
		assertEquals("09:30", text(R.id.time_text));
		setNote("Check the calendar");
		// A blank note is not taken; the earlier note stays.
		setNote("  ");
		assertEquals("Check the calendar", text(R.id.notification_text));
		click(R.id.button_save);

		// Alarms are set only for fertile dates still ahead, two days before each at 09:30.
		assertEquals(dueAlarms(reminder -> reminder.fertileDate, 2, 9, 30), triggerTimes());
		// The id with its last two digits dropped must be 200 for the fertile reminder; an id of
		// 203 gives 200.
		assertEquals(200, firesWithNote("Check the calendar") / 100 * 100);

		click(R.id.fertiile_switch);
		// Turning the switch off cancels every alarm it set.
		assertTrue(alarms().getScheduledAlarms().isEmpty());

		click(R.id.fertiile_switch);
		click(R.id.button_save);
		assertFalse(alarms().getScheduledAlarms().isEmpty());
		// Reset both cancels the alarms and turns the switch back off.
		click(R.id.button_reset);
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		assertFalse(((Switch) activity.findViewById(R.id.fertiile_switch)).isChecked());
	}

	@Test
	public void logPeriodReminderSetsAlarmsOnThePeriodDates() {
		click(R.id.input_period_switch);
		pick(R.id.date_text, R.id.confirm_date_button, R.id.picker_day, 2);
		pick(R.id.time_text, R.id.confirm_time_button, R.id.picker_hour, 8, R.id.picker_minute, 0);
		setNote("Log your period");
		click(R.id.button_save);
		assertEquals(dueAlarms(reminder -> reminder.periodDate, 2, 8, 0), triggerTimes());
		// The log-period reminder's ids fall in the hundreds from 100.
		assertEquals(100, firesWithNote("Log your period") / 100 * 100);
		click(R.id.input_period_switch);
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	/** A period due the day after the next spring change (3 days ahead or more): 3 days before is 3 calendar days. */
	@Test
	public void leadDaysAreCalendarDaysAcrossTheSpringChange() {
		TimeZone zone = TimeZone.getDefault();
		// Calendar-based code reads the default zone, so it is set to Berlin and restored in
		// finally for later tests.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		try {
			ZoneId berlin = ZoneId.of("Europe/Berlin");
			// Searching from three days ahead, transitions are skipped until a gap, where clocks
			// move forward.
			ZoneOffsetTransition change = berlin.getRules().nextTransition(Instant.now().plus(Duration.ofDays(3)));
			while (!change.isGap()) change = berlin.getRules().nextTransition(change.getInstant());
			// The due day is the day after the change, so three days before it lies before the
			// change and the span holds a 23-hour day; taking off 72 hours would land at 20:05, an
			// hour early.
			LocalDate due = change.getDateTimeAfter().toLocalDate().plusDays(1);
			CycleSettings user = UserStore.getActiveUser();
			// The start is put at the due day's midnight in Berlin.
			user.lastPeriodStart = due.atStartOfDay(berlin).toInstant().toEpochMilli();
			UserStore.replaceActiveUser(user);
			// Reopening sends the new start through the tracker's calendar page into
			// ReminderCache.
			openFromAccountPage();

			click(R.id.period_switch);
			pick(R.id.date_text, R.id.confirm_date_button, R.id.picker_day, 3);
			pick(R.id.time_text, R.id.confirm_time_button, R.id.picker_hour, 21, R.id.picker_minute, 5);
			click(R.id.button_save);
			// contains rather than equals, because alarms for other cached dates are scheduled
			// too.
			assertTrue(triggerTimes().contains(due.minusDays(3).atTime(21, 5).atZone(berlin).toInstant().toEpochMilli()));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void switchStatesSurviveReopening() {
		click(R.id.period_switch);
		click(R.id.ovulation_switch);
		// The new activity is built without any intent, so the switch states can only come from
		// storage.
		activity.finish();
		activity = Robolectric.setupActivity(RemindsActivity.class);

		assertTrue(((Switch) activity.findViewById(R.id.period_switch)).isChecked());
		assertTrue(((Switch) activity.findViewById(R.id.ovulation_switch)).isChecked());
		assertFalse(((Switch) activity.findViewById(R.id.fertiile_switch)).isChecked());
		// The options panel stays closed on reopening.
		assertFalse(activity.findViewById(R.id.panel_options).isShown());
		// The next period is one cycle (28 days) after a start 25 days ago.
		assertEquals("Period in 3 days", text(R.id.period_text));
	}

	@Test
	public void timePickerConfirmsTheCurrentTimeWhenNotTurned() {
		// The hour wheel lists 00-23, so the preselected hour must be the 24-hour one.
		String before = new SimpleDateFormat("HH:mm").format(new Date());
		// The wheel-selection extra as the screen reads it.
		Intent request = new Intent(activity, ReminderOptionActivity.class).putExtra("EXTRA_SELECTED_WHEEL_PICKER", 9);
		ReminderOptionActivity picker = Robolectric.buildActivity(ReminderOptionActivity.class, request).setup().get();
		// The tabs switch between the day wheel and the time wheels and keep the screen open.
		picker.findViewById(R.id.date_tab_button).performClick();
		assertTrue(picker.findViewById(R.id.date_picker_layout).isShown());
		assertFalse(picker.findViewById(R.id.time_picker_layout).isShown());
		picker.findViewById(R.id.time_tab_button).performClick();
		assertTrue(picker.findViewById(R.id.time_picker_layout).isShown());
		assertFalse(picker.isFinishing());
		picker.findViewById(R.id.confirm_time_button).performClick();
		String picked = shadowOf(picker).getResultIntent().getStringExtra("EXTRA_VALUE_ITEM_PICKER");
		// The picked value is the assertion message on failure.
		assertTrue(picked, picked.equals(before) || picked.equals(new SimpleDateFormat("HH:mm").format(new Date())));
	}

	/** The alarm times due for the cached dates, days before each at hour:minute, that lie ahead. */
	private static List<Long> dueAlarms(Function<Reminder, String> dateOf, int days, int hour, int minute) {
		List<Long> expected = new ArrayList<>();
		for (Reminder reminder : ReminderCache.loadReminders()) {
			Calendar day = Calendar.getInstance();
			// Each cached date is parsed from its text in the reminder date pattern.
			day.setTimeInMillis(DateFormatter.parse(dateOf.apply(reminder), "EEE, d MMM yyyy"));
			// Calendar subtracts calendar days, so the expected time keeps its wall-clock hour
			// across clock changes.
			day.add(Calendar.DAY_OF_MONTH, -days);
			day.set(Calendar.HOUR_OF_DAY, hour);
			day.set(Calendar.MINUTE, minute);
			// Only times still ahead are kept, as the activity schedules no alarm in the past.
			if (day.getTime().after(new Date())) expected.add(day.getTimeInMillis());
		}
		// Some but not all cached dates must give an alarm, so the future filter is checked to
		// matter.
		assertTrue(!expected.isEmpty() && expected.size() < ReminderCache.loadReminders().size());
		// Sorted because the shadow's alarm order is not tied to trigger time.
		expected.sort(null);
		return expected;
	}

	private List<Long> triggerTimes() {
		List<Long> actual = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			actual.add(alarm.triggerAtTime);
		}
		actual.sort(null);
		return actual;
	}

	/** Fires the first alarm through AlarmDayService, checks the posted note and returns the alarm's id. */
	private int firesWithNote(String note) {
		// The operation's saved intent is what the alarm would deliver when it goes off.
		Intent fired = shadowOf(alarms().getScheduledAlarms().get(0).operation).getSavedIntent();
		// Starts the service with flags 0 and start id 1, as the system would on the alarm.
		Robolectric.buildService(AlarmDayService.class, fired).create().startCommand(0, 1);
		List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals(NotificationSetup.Channel.Notification.id, posted.get(0).getChannelId());
		FrameLayout parent = new FrameLayout(activity);
		// The notification's remote views are inflated into a throwaway parent to read the shown
		// text.
		TextView shown = posted.get(0).contentView.apply(activity, parent).findViewById(R.id.textNotification);
		assertEquals(note, shown.getText().toString());
		// -1 when the fired intent carries no id extra.
		return fired.getIntExtra("EXTRA_NOTIFICATION_ID", -1);
	}

	private ShadowAlarmManager alarms() {
		return shadowOf(activity.getSystemService(AlarmManager.class));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens ReminderOptionActivity from the view, turns its wheels to the given positions, confirms, delivers the result. */
	private void pick(int textId, int confirmId, int... wheelsAndPositions) {
		click(textId);
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		ReminderOptionActivity picker = Robolectric.buildActivity(ReminderOptionActivity.class, request).setup().get();
		for (int i = 0; i < wheelsAndPositions.length; i += 2) {
			View wheel = picker.findViewById(wheelsAndPositions[i]);
			// A row is a third of the wheel's height.
			float row = wheel.getHeight() / 3f;
			// A 100-row drag down first pulls the wheel to its first item, so the following move
			// counts positions from there: 2 moves two items on.
			drag(wheel, 100 * row);
			drag(wheel, -wheelsAndPositions[i + 1] * row);
		}
		picker.findViewById(confirmId).performClick();
		assertTrue(picker.isFinishing());
		shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private static void drag(View wheel, float dy) {
		// All events use time 0 and start at y 0, so dy alone sets the distance moved.
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, dy, 0));
	}

	private void setNote(String note) {
		click(R.id.notification_text);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.note_edit_text)).setText(note);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's click is delivered through the main looper, so it is idled before the note
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
