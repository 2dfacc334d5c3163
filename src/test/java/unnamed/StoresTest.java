/*
 * Robolectric tests of UserStore, MoodCache and ReminderCache. They cover a full user round trip
 * and the counter that names default users. They also check that records sharing a date or an id
 * merge into one entry instead of adding a second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stores keep JSON in the Preferences that MyApplication sets up. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

	@Test
	public void userRoundTripsWithEveryField() {
		CycleSettings user = new CycleSettings();
		// The embedded quotes check that the name survives JSON escaping.
		user.name = "Ann \"A\"";
		user.avatarPath = "/sdcard/a.jpg";
		user.birthDate = "Sun, 5 Sep 1993";
		user.heightMetric = "1.63  M";
		user.heightImperial = "5 feet 4 inches";
		user.weightKg = "52.5 Kg";
		user.weightLbs = "115.8 Lbs";
		user.periodLength = 5;
		user.cycleLength = 28;
		user.lastPeriodStart = 1704067200000L;
		user.active = true;
		UserStore.saveUsers(Arrays.asList(user));

		// toString covers every field at once, so any field lost in storage makes the strings
		// differ.
		assertEquals(user.toString(), UserStore.getActiveUser().toString());

		// The default-user counter is kept in Preferences; the invalid first default is dropped.
		UserStore.clearActiveUser();
		assertEquals("Default user", UserStore.createDefaultUser().name);
		// The stored counter has moved on, so the second default gets a suffixed name.
		assertEquals("Default user 1", UserStore.createDefaultUser().name);
		assertEquals(2, UserStore.loadUsers().size());
	}

	@Test
	public void secondValueOfADayMergesIntoItsLog() {
		MoodRecord flow = new MoodRecord();
		// The date is the key as text: epoch milliseconds, here 1 Jan 2024 00:00 UTC.
		flow.date = "1704067200000";
		flow.flow = 2;
		MoodCache.updateMood(flow);
		MoodRecord weight = new MoodRecord();
		weight.date = "1704067200000";
		weight.weight = "52.5 Kg";
		// A second record with the same key adds its weight to the day's entry while keeping the
		// flow already logged.
		MoodCache.updateMood(weight);

		// Both updates end in one entry because they share the date.
		assertEquals(1, MoodCache.loadMoods().size());
		MoodRecord day = MoodCache.findMoodByDate("1704067200000");
		assertEquals(2, day.flow);
		assertEquals("52.5 Kg", day.weight);
		// Values never logged come back unset, not as the text "null".
		assertNull(day.temperature);
		assertNull(day.water);
	}

	@Test
	public void remindersMergeByIdAndEmptyOnesAreDropped() {
		ReminderCache.addReminder(reminder("0", "Mon, 1 Jan 2024", null));
		// The same id "0" fills in the fertile date beside the period date already stored.
		ReminderCache.addReminder(reminder("0", null, "Sat, 13 Jan 2024"));
		// A reminder with no dates is still kept until keepActiveReminders runs.
		ReminderCache.addReminder(reminder("1", null, null));
		assertEquals(2, ReminderCache.loadReminders().size());

		// This drops id "1", which has neither date.
		ReminderCache.keepActiveReminders();
		List<Reminder> reminders = ReminderCache.loadReminders();
		assertEquals(1, reminders.size());
		Reminder first = reminders.get(0);
		assertEquals("Mon, 1 Jan 2024", first.periodDate);
		assertEquals("Sat, 13 Jan 2024", first.fertileDate);
		assertTrue(first.isActive());
		// Both dates being set still does not count as a full value.
		assertFalse(first.containsFullValue());
	}

	private static Reminder reminder(String id, String periodDate, String fertileDate) {
		Reminder reminder = new Reminder();
		reminder.id = id;
		reminder.periodDate = periodDate;
		reminder.fertileDate = fertileDate;
		return reminder;
	}
}
