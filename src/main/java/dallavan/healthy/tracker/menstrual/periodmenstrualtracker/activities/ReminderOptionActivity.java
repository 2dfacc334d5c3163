/*
 * Lets the user pick a reminder offset of 0 to 14 days, or a time of day, on wheel pickers, and
 * returns the choice to the calling activity. The EXTRA_SELECTED_WHEEL_PICKER extra decides the
 * first view: 8 opens the day layout, any other value the time layout, and a missing value shows
 * an error toast and stops setup. Selection listeners keep the day, position, hour and minute
 * fields current. A confirm button puts the matching value into the result intent, and the shared
 * close step then finishes the screen.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.DateFormatter;
import unnamed.Logger;
import unnamed.NumberParser;

public class ReminderOptionActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = ReminderOptionActivity.class.getSimpleName();

    private View closeButton;

    private View dateTabButton;
    private View timeTabButton;

    private View dateConfirmButton;
    private View timeConfirmButton;

    private WheelPicker dayPicker;
    private WheelPicker hourPicker;
    private WheelPicker minutePicker;

    private View dateLayout;
    private View timeLayout;

    /**
     * These hold the pickers' current labels; the init methods set them to the preselected items
     * so that a confirm without scrolling still returns a value.
     */
    private String day;
    private String hour;
    private String minute;

    /**
     * -1 means the launching intent did not supply a picker type.
     */
    private int wheelType = -1;
    /**
     * The index of the selected day item, where 0 is the same-day label; it is sent back alongside
     * the chosen value.
     */
    private int position = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reminder_option);

        readWheelType();
        // Returning here skips bindViews, so no listeners are attached and the buttons do nothing.
        if (wheelType == -1) {
            showErrorToast();
            return;
        }

        bindViews();
        setListeners();

        setupPickers();

        // Only 8 chooses the day layout; any other supplied value opens on the time layout. The
        // tabs can switch between them later.
        boolean isDateLayout = wheelType == 8;
        toggleLayouts(isDateLayout);
    }

    private void setupPickers() {
        styleWheelPicker(dayPicker);
        styleWheelPicker(hourPicker);
        styleWheelPicker(minutePicker);
        initDayPicker();
        initHourPicker();
        initMinutePicker();
    }

    private void initMinutePicker() {
        List<String> minutes = new ArrayList<>();
        // Entries are zero-padded "00" to "59", so each list index equals its minute value.
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }

        minutePicker.setData(minutes);
        String minuteCurrent = DateFormatter.format(NumberParser.getCurrentDate().getTime(), "mm");
        // "mm" gives 00–59, so the parsed number is a valid index; for example, "07" becomes 7,
        // which selects "07".
        int indexMinute = NumberParser.parseInt(minuteCurrent);
        minutePicker.setSelectedItemPosition(indexMinute);
        minute = minutes.get(indexMinute);
    }

    private void initHourPicker() {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }

        hourPicker.setData(hours);
        String hourCurrent = DateFormatter.format(NumberParser.getCurrentDate().getTime(), "HH");
        // The index equals the hour value, as in "09" → 9 → "09". The "HH" pattern yields 00–23,
        // so the current hour is preselected.
        int indexOfHour = NumberParser.parseInt(hourCurrent);
        hourPicker.setSelectedItemPosition(indexOfHour);

        hour = hours.get(indexOfHour);
    }

    private void initDayPicker() {
        List<String> items = new ArrayList<>();

        // Fifteen items: index 0 is the same-day label, and 1 to 14 are the number with the
        // singular label for 1 and the plural label for the rest (for example, "3 " followed by
        // days_minus).
        for (int i = 0; i <= 14; i++) {
            if (i == 0) {
                items.add(getString(R.string.same_day));
            } else {
                items.add(i <= 1 ? i + " " + getResources().getString(R.string.day_minus) : i + " " + getResources().getString(R.string.days_minus));
            }
        }

        dayPicker.setData(items);
        Logger.log(TAG, "reinit date picker");
        // The wheel opens on 1 day, and position and day are set to match in case the user never
        // scrolls.
        dayPicker.setSelectedItemPosition(1);
        position = 1;
        day = items.get(1);
    }

    private void styleWheelPicker(WheelPicker picker) {
        picker.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.color_default_dark));
        picker.setItemTextColor(ContextCompat.getColor(this, R.color.color_default));
        // Three visible rows show the selected item with one neighbour above and below.
        picker.setVisibleItemCount(3);
    }

    private void setListeners() {
        closeButton.setOnClickListener(this);
        dateTabButton.setOnClickListener(this);
        timeTabButton.setOnClickListener(this);
        dateConfirmButton.setOnClickListener(this);
        timeConfirmButton.setOnClickListener(this);
        dayPicker.setOnItemSelectedListener(new DaySelectListener(this));
        hourPicker.setOnItemSelectedListener(new HourSelectListener(this));
        minutePicker.setOnItemSelectedListener(new MinuteSelectListener(this));
    }

    private void showErrorToast() {
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
    }

    private void readWheelType() {
        wheelType = getIntent().getIntExtra("EXTRA_SELECTED_WHEEL_PICKER", -1);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.close_button);
        dateLayout = findViewById(R.id.date_picker_layout);
        timeLayout = findViewById(R.id.time_picker_layout);
        dayPicker = findViewById(R.id.picker_day);
        hourPicker = findViewById(R.id.picker_hour);
        minutePicker = findViewById(R.id.picker_minute);

        dateTabButton = findViewById(R.id.date_tab_button);
        dateConfirmButton = findViewById(R.id.confirm_date_button);


        timeTabButton = findViewById(R.id.time_tab_button);
        timeConfirmButton = findViewById(R.id.confirm_time_button);
    }

    private void toggleLayouts(boolean isDateLayout) {
        dateLayout.setVisibility(isDateLayout ? View.VISIBLE : View.GONE);
        timeLayout.setVisibility(!isDateLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            // The confirm cases only set the result and then break to the close step below; a
            // result set this way is returned when finish runs.
            case R.id.confirm_date_button:
                returnResult(day);
                break;
            case R.id.confirm_time_button:
                // Both parts are zero-padded, so the value always has the form "HH:mm", for
                // example "07:05".
                returnResult(hour + ":" + minute);
                break;
            case R.id.date_tab_button:
                toggleLayouts(true);
                // Switching tabs returns early so the screen stays open.
                return;
            case R.id.time_tab_button:
                toggleLayouts(false);
                return;
        }

        // every other handled click closes the screen
        if (viewId != -1) {
            // The close button reaches this too without setting a result, so the caller receives
            // the default cancelled result.
            closeScreen();
        }
    }

    /**
     * Does not finish the activity itself; onClick closes the screen right after.
     */
    private void returnResult(String value) {
        Intent intent = new Intent();

        intent.putExtra("EXTRA_VALUE_ITEM_PICKER", value);
        // The day position is always included, even for a time result, where it holds the last day
        // selection.
        intent.putExtra("EXTRA_POSITION_ITEM_DATE_PICKER", this.position);

        setResult(RESULT_OK, intent);
    }

    public void closeScreen() {
        finish();
    }

    class MinuteSelectListener implements WheelPicker.OnItemSelectedListener {

        final ReminderOptionActivity activity;

        MinuteSelectListener(ReminderOptionActivity optionActivity) {
            this.activity = optionActivity;
        }

        @Override
        public void onItemSelected(WheelPicker picker, Object item, int position) {
            if (item instanceof String) {
                activity.minute = (String) item;
            }
        }
    }

    class HourSelectListener implements WheelPicker.OnItemSelectedListener {


        final ReminderOptionActivity activity;

        HourSelectListener(ReminderOptionActivity optionActivity) {
            this.activity = optionActivity;
        }

        @Override
        public void onItemSelected(WheelPicker picker, Object item, int position) {
            if (item instanceof String) {
                activity.hour = (String) item;
            }
        }
    }

    class DaySelectListener implements WheelPicker.OnItemSelectedListener {

        final ReminderOptionActivity activity;

        DaySelectListener(ReminderOptionActivity optionActivity) {
            this.activity = optionActivity;
        }

        @Override
        public void onItemSelected(WheelPicker picker, Object item, int position) {
            // Only the day listener also records the index, which returnResult sends back as
            // EXTRA_POSITION_ITEM_DATE_PICKER.
            if (item instanceof String) {
                activity.day = (String) item;
                activity.position = position;
            }
        }
    }
}
