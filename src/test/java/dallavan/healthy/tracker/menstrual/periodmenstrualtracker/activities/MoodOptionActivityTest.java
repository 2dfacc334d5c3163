/*
 * Opens MoodOptionActivity for one day under each category tag, makes one choice per category
 * through the screen's own views, and checks that MoodCache then holds one record for that day
 * with every choice in it. Option categories finish on click, the symptom grid is clicked by cell,
 * and numeric categories are set by dragging two wheel pickers and saving. The drag helper is also
 * used by ProfileActivityTest.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.DateFormatter;
import unnamed.MoodCache;
import unnamed.MoodRecord;

@RunWith(RobolectricTestRunner.class)
public class MoodOptionActivityTest {
	/**
	 * The day as the intent extra carries it; it is parsed with the same pattern to get the key
	 * findMoodByDate takes.
	 */
	private static final String DAY = "Mon, 3 Jun 2024";

	private static MoodOptionActivity open(String tag) {
		// Both extras are read by the activity: the day to log and the category tag that picks
		// which controls it shows.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoodOptionActivity.class)
				.putExtra("EXTRA_MOOD_OPTION_DATE", DAY).putExtra("EXTRA_MOOD_OPTION_TAG", tag);
		return Robolectric.buildActivity(MoodOptionActivity.class, intent).setup().get();
	}

	/** Drags a wheel picker up by the given number of rows (down when negative) and lets go. */
	static void drag(View picker, int rows) {
		// A row is taken as a third of the picker's height and the drag starts at its middle; with
		// height 300 a row is 100, so two rows move the finger from y 150 to y -50.
		float row = picker.getHeight() / 3f;
		float y = picker.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// All three events carry the same timestamp and x 10, only y changes.
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
	}

	/**
	 * Flow, intercourse, moods and sleep (an option each), symptoms (a grid cell) and temperature,
	 * water and weight (pickers) all log the same day: one record holds them all, the choices as the
	 * string ids the calendar shows back.
	 */
	@Test
	public void everyCategoryLogsIntoTheDaysRecord() {
		String[] tags = {"flow", "intercourse", "moods", "sleep"};
		int[] options = {R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4};
		int[] labels = {R.id.option_label_1, R.id.option_label_2, R.id.option_label_3, R.id.option_label_4};
		// Four slots for the option categories, the fifth for the symptom cell.
		String[] picked = new String[5];
		for (int i = 0; i < tags.length; i++) {
			MoodOptionActivity activity = open(tags[i]);
			// The label is read before the click so it can be matched against the string id stored
			// for the choice.
			picked[i] = ((TextView) activity.findViewById(labels[i])).getText().toString();
			activity.findViewById(options[i]).performClick();
			assertTrue(activity.isFinishing());
		}
		RecyclerView grid = open("symptoms").findViewById(R.id.icon_list);
		// The sixth cell of the symptom grid (adapter position 5), laid out by setup.
		View cell = grid.findViewHolderForAdapterPosition(5).itemView;
		picked[4] = ((TextView) cell.findViewById(R.id.mood_note)).getText().toString();
		cell.performClick();

		String[] numeric = {"temperature", "water", "weight"};
		// Rows to drag per category: temperature one whole row, water two, weight three fraction
		// rows the other way; the results below are 36.5 °C, 3.5 L and 52.2 Kg.
		int[] wholeRows = {1, 2, 0};
		int[] fractionRows = {0, 0, -3};
		for (int i = 0; i < numeric.length; i++) {
			MoodOptionActivity activity = open(numeric[i]);
			drag(activity.findViewById(R.id.whole_numbers_picker), wholeRows[i]);
			drag(activity.findViewById(R.id.decimal_numbers_picker), fractionRows[i]);
			activity.findViewById(R.id.save_btn).performClick();
		}

		List<MoodRecord> records = MoodCache.loadMoods();
		assertEquals(1, records.size());
		// The record is keyed by the parsed day's milliseconds written as text.
		MoodRecord record = MoodCache.findMoodByDate(String.valueOf(DateFormatter.parse(DAY, "EEE, d MMM yyyy")));
		Context context = RuntimeEnvironment.getApplication();
		// Option fields hold string resource ids, turned back into text here to compare with the
		// labels.
		assertEquals(picked[0], context.getString(record.flow));
		assertEquals(picked[1], context.getString(record.intercourse));
		assertEquals(picked[2], context.getString(record.moods));
		assertEquals(picked[3], context.getString(record.sleep));
		assertEquals(picked[4], context.getString(record.symptoms));
		assertEquals("36.5 °C", record.temperature);
		assertEquals("3.5 L", record.water);
		assertEquals("52.2 Kg", record.weight);
	}
}
