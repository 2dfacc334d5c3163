/*
 * Manages four reminder switches (period, input period, fertile window, ovulation). Their on/off
 * states persist in Preferences, and they set exact alarms that start AlarmDayService with a
 * message. Turning a switch on records its key as the current reminder type, fills an options
 * panel with a one-day lead time, the current time and a message, and refreshes that switch's
 * countdown text; the pickers and the note dialog then edit these values into a shared
 * ReminderInfo. Saving walks every cached Reminder, moves its stored date back by the lead days
 * and sets one alarm per future date. Turning a switch off cancels that type's alarms with the
 * same request codes. Because reminderKey drives scheduling, cancelling and picker results, these
 * calls act on whichever switch was toggled last.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.services.AlarmDayService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.CalendarMonth;
import unnamed.CycleSettings;
import unnamed.DateFormatter;
import unnamed.Logger;
import unnamed.NumberParser;
import unnamed.Preferences;
import unnamed.Reminder;
import unnamed.ReminderCache;
import unnamed.ReminderInfo;
import unnamed.UserStore;

/**
 * Acts as its own click listener for the close, settings, save and reset buttons and the date,
 * note and time fields; switch changes arrive instead through the four inner listener classes,
 * which all funnel into onReminderToggled.
 */
public class RemindsActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "RemindsActivity";
    private Switch periodSwitch;
    private Switch inputPeriodSwitch;
    private Switch fertileSwitch;
    private Switch ovulationSwitch;
    private TextView periodText;
    private TextView inputPeriodText;
    private TextView fertileText;
    private TextView ovulationText;
    private View closeButton;
    private View optionalButton;
    private TextView dateText;
    private TextView notificationText;
    private TextView timeText;
    private TextView titleText;
    private View optionsPanel;
    private View saveButton;
    private View resetButton;
    /**
     * Stays -1 until openPicker runs, then holds 8 (day picker) or 9 (time picker);
     * onActivityResult ignores any result while it is still -1.
     */
    private int selectedPicker = -1;
    /**
     * Empty until the first toggle; an empty key matches no case, so getAlarmBaseId gives -1 and
     * computeReminderDate gives null for it.
     */
    private String reminderKey = "";
    /**
     * Lead days per reminder type, meaning how many days before the stored date the alarm fires;
     * all four start at 1 and resetDayCounts puts them back to 1.
     */
    private int periodDays = 1;
    private int inputPeriodDays = 1;
    private int fertileDays = 1;
    private int ovulationDays = 1;
    /**
     * scheduleNotification reads only this object, not the views, so every edit to the date, time
     * or note fields must be copied into it as well.
     */
    private ReminderInfo reminderInfo = new ReminderInfo();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_reminder);

        // Views must be bound before any listener is attached or any switch state is restored,
        // since both dereference these fields.
        bindViews();

        bindClickListeners();
        // Listeners are attached first, so restoring a stored true value changes the switch and
        // fires its listener: onReminderToggled then runs the enable path, refreshing the
        // countdown text, filling the panel and leaving reminderKey at the last restored type.
        // Switches restored to false do not change state and fire nothing.
        loadSwitchStates();
        // Hides the panel that the restored switches may have just opened through displayReminder.
        setOptionsVisible(false);
    }

    private void loadSwitchStates() {
        // Each key is read with false as the fallback value, so a reminder never saved starts
        // switched off.
        periodSwitch.setChecked(Preferences.getInstance().getBoolean("EXTRA_PERIOD_REMINDER", false));
        inputPeriodSwitch.setChecked(Preferences.getInstance().getBoolean("EXTRA_INPUT_PERIOD_REMINDER", false));
        fertileSwitch.setChecked(Preferences.getInstance().getBoolean("EXTRA_FERTILE_REMINDER", false));
        ovulationSwitch.setChecked(Preferences.getInstance().getBoolean("EXTRA_OVULATION_REMINDER", false));
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        optionalButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
        notificationText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        periodSwitch.setOnCheckedChangeListener(new PeriodSwitchListener(this));
        inputPeriodSwitch.setOnCheckedChangeListener(new InputPeriodSwitchListener(this));
        fertileSwitch.setOnCheckedChangeListener(new FertileSwitchListener(this));
        ovulationSwitch.setOnCheckedChangeListener(new OvulationSwitchListener(this));
    }

    private void onReminderToggled(String key, boolean enabled) {
        // Set before anything else because cancelAlarmDays, getAlarmBaseId and later picker
        // results all read reminderKey to decide which type they act on.
        reminderKey = key;
        switch (key) {
            case "EXTRA_PERIOD_REMINDER":
                if (enabled) {
                    // A count below 1, which a picker position of 0 can produce, is shown as 0 in
                    // the message.
                    int periodCount = periodDays >= 1 ? periodDays : 0;
                    String periodMessage = formatDaysText(getString(R.string.period), periodCount);
                    Logger.log(TAG, "EXTRA_PERIOD_REMINDER=" + periodCount);
                    displayReminder(getString(R.string.period_start), periodMessage);
                } else {
                    cancelAllReminders();
                }
                updatePeriodText(enabled);
                break;
            case "EXTRA_INPUT_PERIOD_REMINDER":
                // The input-period reminder has no countdown; enabling it only opens the panel
                // with its fixed message and leaves inputPeriodText as it was.
                if (!enabled) {
                    inputPeriodText.setText(getString(R.string.action_input_period_describe_hint));
                    cancelAllReminders();
                    break;
                } else {
                    displayReminder(getString(R.string.input_period), getString(R.string.remind_input_period_msg));
                    break;
                }
            case "EXTRA_FERTILE_REMINDER":
                if (enabled) {
                    int fertileCount = fertileDays >= 1 ? fertileDays : 0;
                    String fertileMessage = formatDaysText(getString(R.string.fertile_window), fertileCount);
                    Logger.log(TAG, "EXTRA_FERTILE_REMINDER=" + fertileCount);
                    displayReminder(getString(R.string.fertile_window_start), fertileMessage);
                } else {
                    cancelAllReminders();
                }
                updateFertileText(enabled);
                break;
            case "EXTRA_OVULATION_REMINDER":
                if (enabled) {
                    int ovulationCount = ovulationDays >= 1 ? ovulationDays : 0;
                    String ovulationMessage = formatDaysText(getString(R.string.ovulation_day), ovulationCount);
                    Logger.log(TAG, "EXTRA_OVULATION_REMINDER=" + ovulationCount);
                    displayReminder(getString(R.string.ovulation_day_start), ovulationMessage);
                } else {
                    cancelAllReminders();
                }
                updateOvulationText(enabled);
                break;
        }
        // Persisted after the UI work for every key, so the stored state always matches the last
        // toggle even when the enable path opened the panel and nothing was saved yet.
        Preferences.getInstance().putBoolean(key, enabled);
    }

    private void cancelAllReminders() {
        // Only alarms for the current reminderKey are cancelled, but all four lead-day counts
        // return to 1, including those of other types.
        cancelAlarmDays();
        resetDayCounts();
    }

    private void resetDayCounts() {
        periodDays = 1;
        inputPeriodDays = 1;
        fertileDays = 1;
        ovulationDays = 1;
    }

    private void cancelAlarmDays() {
        // The number of codes cancelled follows the current cache size; for example three cached
        // reminders with the fertile key cancel request codes 200, 201 and 202.
        List<Reminder> list = ReminderCache.loadReminders();
        Logger.log(TAG, "cancelAllAlarmDays list reminders=" + list.size());
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int notificationAleartId = getAlarmBaseId() + i;
                if (notificationAleartId != -1) {
                    cancelAlarm(notificationAleartId);
                }
            }
        }
    }

    private String formatDaysText(String reminderText, int days) {
        // Example: a label with 2 days gives label, the in-word, "2" and the plural day string; 0,
        // 1 or any negative count uses the singular string.
        return reminderText + " " + getString(R.string.in) + " " + days + " " + getString(days <= 1 ? R.string.day : R.string.days);
    }

    private void updateOvulationText(boolean enabled) {
        if (enabled) {
            CycleSettings currentUser = UserStore.getActiveUser();
            if (currentUser != null) {
                // Subtracts the value DateFormatter.daysBetween returns for now and the last
                // period start from 14; if it returns 10 the text shows 4, and if it returns 20
                // the negative result is clamped to 0.
                int days = 14 - DateFormatter.daysBetween(Calendar.getInstance().getTime().getTime(), new Date(currentUser.lastPeriodStart).getTime());
                if (days < 1) {
                    days = 0;
                }
                ovulationText.setText(formatDaysText(getString(R.string.ovulation_day), days));
                return;
            }
            return;
        }
        ovulationText.setText(getString(R.string.ovulation_inactive_text));
    }

    private void updateFertileText(boolean enabled) {
        if (enabled) {
            CycleSettings currentUser = UserStore.getActiveUser();
            if (currentUser != null) {
                // Same countdown as the ovulation text but from 8: a daysBetween value of 3 shows
                // 5 days left, and any value of 8 or more shows 0.
                int days = 8 - DateFormatter.daysBetween(Calendar.getInstance().getTime().getTime(), new Date(currentUser.lastPeriodStart).getTime());
                if (days < 1) {
                    days = 0;
                }
                fertileText.setText(formatDaysRangeText(getString(R.string.fertile_window), days));
                return;
            }
            return;
        }
        fertileText.setText(getString(R.string.fertile_inactive_text));
    }

    private String formatDaysRangeText(String reminderText, int days) {
        // Example: with 5 days the text reads the starts-in string, the label, " - 5 " and the
        // plural days-left string; 1 or fewer uses the singular form.
        return getString(R.string.starts_in) + " " + reminderText + " - " + days + " " + getString(days <= 1 ? R.string.day_left : R.string.days_left);
    }

    private void updatePeriodText(boolean enabled) {
        if (enabled) {
            CycleSettings currentUser = UserStore.getActiveUser();
            if (currentUser != null) {
                // Counts down to the next period, one cycle length after the last start.
                int days = currentUser.cycleLength - DateFormatter.daysBetween(Calendar.getInstance().getTime().getTime(), new Date(currentUser.lastPeriodStart).getTime());
                // Example: a cycle length of 28 and a daysBetween value of 30 give -2, clamped
                // here to 0.
                if (days < 1) {
                    days = 0;
                }
                periodText.setText(formatDaysText(getString(R.string.period), days));
                return;
            }
            // With no active user the enabled case returns without touching the text, so the
            // previous text remains.
            return;
        }
        periodText.setText(getString(R.string.period_inactive_text));
    }

    private void displayReminder(String reminderTitle, String notification) {
        // Every panel opening starts from one lead day for all types, so leftover picker choices
        // from an earlier reminder are dropped.
        resetDayCounts();

        titleText.setText(reminderTitle);

        // Built from periodDays whatever the key, and right after the reset that value is 1, so
        // the label reads "1" plus the singular day-before string.
        int days = periodDays >= 1 ? periodDays : 0;
        if (days == 0) {
            dateText.setText("0 " + getString(R.string.day_before));
        } else {
            String dateString = days<=1? (days + " " + getResources().getString(R.string.day_before)) : (days + " " + getResources().getString(R.string.days_before));
            dateText.setText(dateString);
        }

        notificationText.setText("" + notification);

        setOptionsVisible(true);

        // Formats the current time in 12-hour form using the default locale's AM/PM markers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
        String currentTime12h = simpleDateFormat.format(Calendar.getInstance().getTime().getTime());
        System.out.println("time in 12 hour format : " + currentTime12h);
        String currentTime24h = "";
        // A time carrying the "SA" marker is only stripped of it, others are converted to 24-hour form
        if (currentTime12h.contains("SA")) {
            currentTime24h = currentTime12h.replace(" SA","");
        }
        else {
            // Parses the 12-hour text back and reformats it as 24-hour, e.g. "03:45 PM" becomes
            // "15:45", which is the "HH:mm" shape scheduleNotification splits on the colon.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
            Date myDate;
            try {
                myDate = sdf.parse(currentTime12h);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                currentTime24h = sdf2.format(myDate);
                System.out.println("time in 24 hour format : " + currentTime24h);
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the time field and reminderInfo are left as they were,
                // because saveReminderInfo below is skipped.
                return;
            }
        }

        timeText.setText("" + currentTime24h);

        // Copies the freshly filled fields into reminderInfo so a save right away, with no picker
        // used, still has a date, time and message.
        saveReminderInfo();
    }

    private void saveReminderInfo() {
        reminderInfo.date = dateText.getText().toString();
        reminderInfo.time = timeText.getText().toString();
        reminderInfo.notification = notificationText.getText().toString();
    }

    /**
     * Panel visibility is also how onBackPressed decides whether back resets the reminder or
     * leaves the screen.
     */
    public void setOptionsVisible(boolean visible) {
        optionsPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindViews() {
        this.dateText = findViewById(R.id.date_text);
        this.notificationText = findViewById(R.id.notification_text);
        this.timeText = findViewById(R.id.time_text);
        this.saveButton = findViewById(R.id.button_save);
        this.resetButton = findViewById(R.id.button_reset);
        this.titleText = findViewById(R.id.title_text);
        this.optionsPanel = findViewById(R.id.panel_options);
        this.closeButton = findViewById(R.id.button_close);
        this.optionalButton = findViewById(R.id.button_settings);
        this.periodSwitch = findViewById(R.id.period_switch);
        this.inputPeriodSwitch = findViewById(R.id.input_period_switch);
        this.fertileSwitch = findViewById(R.id.fertiile_switch);
        this.ovulationSwitch = findViewById(R.id.ovulation_switch);
        this.periodText = findViewById(R.id.period_text);
        this.inputPeriodText = findViewById(R.id.input_period_text);
        this.fertileText = findViewById(R.id.fertiile_text);
        this.ovulationText = findViewById(R.id.ovulation_text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_save:
                // The panel closes whether or not any alarm was set; the boolean only selects
                // between two identical branches.
                if (scheduleNotification()) {
                    setOptionsVisible(false);
                } else {
                    setOptionsVisible(false);
                }
                break;
            case R.id.button_reset:
                // Turns off the current switch, which through its listener cancels that type's
                // alarms.
                resetReminder();
                break;
            case R.id.button_close:
                closeScreen();
                break;
            case R.id.date_text:
                // 8 opens the day picker, 9 the time picker
                openPicker(8);
                break;
            case R.id.notification_text:
                showNotificationDialog();
                break;
            case R.id.time_text:
                openPicker(9);
                break;
        }
    }

    private boolean scheduleNotification() {
        // Works only from reminderInfo, so values typed in views but not copied into it are not
        // used.
        Logger.log(TAG, "lauchNotification: " + reminderInfo.toString());
        String time = reminderInfo.time;
        if (time != null && time.contains(":")) {
            String[] times = time.split(":");
            // "15:45" splits into exactly two parts; a value such as "15:45:00" gives three and
            // nothing is scheduled.
            if (times.length != 2) {
                return false;
            }
            List<Reminder> reminders = ReminderCache.loadReminders();
            Logger.log(TAG, "list reminders=" + reminders.size());
            // An empty cache schedules nothing and reports failure.
            if (reminders == null || reminders.size() <= 0) {
                return false;
            }
            // Ends up holding the result of the most recent scheduleAlarm call, and stays true
            // when no reminder has a future date and a non-blank message.
            boolean scheduled = true;
            for (int i = 0; i < reminders.size(); i++) {
                Reminder reminder = reminders.get(i);
                Logger.log(TAG, "remind " + i + ": " + reminder.toString());
                Date reminderDate = computeReminderDate(reminder);
                if (reminderDate != null) {
                    String message = reminderInfo.notification;
                    int hour = NumberParser.parseInt(times[0]);
                    int minute = NumberParser.parseInt(times[1]);
                    Logger.log(TAG, "ALEART AT: dateInLong=" + reminderDate + "_hour=" + hour + "_minute=" + minute + "_notification=" + message);

                    // Uses the same base-plus-index code that cancelAlarmDays builds for the same
                    // index, so a later cancel finds this alarm.
                    int notificationAleartId = getAlarmBaseId() + i;
                    // A blank message skips the alarm for this reminder without changing the
                    // result flag.
                    if (notificationAleartId != -1 && message != null && !message.trim().equals("")) {
                        scheduled = scheduleAlarm(notificationAleartId, reminderDate, hour, minute, message);
                    }
                }
            }
            return scheduled;
        }
        return false;
    }

    // Base request code of the alarms for the current reminder type
    private int getAlarmBaseId() {
        // Codes for one type are its base plus the list index, so the ranges of different types
        // stay apart only while the cache holds at most 99 reminders; index 99 of the period type
        // gives 100, the input-period base.
        switch (reminderKey) {
            case "EXTRA_PERIOD_REMINDER":
                return 1;
            case "EXTRA_FERTILE_REMINDER":
                return 200;
            case "EXTRA_INPUT_PERIOD_REMINDER":
                return 100;
            case "EXTRA_OVULATION_REMINDER":
                return 300;
            default:
                return -1;
        }
    }

    private Date computeReminderDate(Reminder reminder) {
        // Left at -1 and null when reminderKey matches no case, which sends the method to its null
        // return below.
        int daysLeft = -1;
        String periodDate = null;
        // The input-period reminder asks the user to log the period, so it is due on the period
        // date too, with its own lead days.
        switch (reminderKey) {
            case "EXTRA_PERIOD_REMINDER":
                daysLeft = periodDays;
                periodDate = reminder.periodDate;
                break;
            case "EXTRA_INPUT_PERIOD_REMINDER":
                daysLeft = inputPeriodDays;
                periodDate = reminder.periodDate;
                break;
            case "EXTRA_FERTILE_REMINDER":
                daysLeft = fertileDays;
                periodDate = reminder.fertileDate;
                break;
            case "EXTRA_OVULATION_REMINDER":
                daysLeft = ovulationDays;
                periodDate = reminder.ovulationDate;
                break;
        }
        Logger.log(TAG, "numOfDaysLeft=" + daysLeft + "_dateInString=" + periodDate);
        // A missing stored date, or an unknown key, yields null and scheduleNotification skips
        // this reminder.
        if (periodDate == null) {
            return null;
        }
        // Moves the stored day back by the chosen count of calendar days, so a daylight-saving
        // change in between does not shift it by a day.
        long dateValue = DateFormatter.addDays(new Date(DateFormatter.parse(periodDate, "EEE, d MMM yyyy")), -daysLeft).getTime();
        // Only a date after the current day is returned; a lead time that lands today or earlier
        // yields null, so no alarm is set for past days.
        boolean isAfter = DateFormatter.isAfterDay(new Date(dateValue), NumberParser.getCurrentDate());
        Logger.log(TAG, "isAfterDay=" + isAfter);
        if (isAfter) {
            return new Date(dateValue);
        }
        return null;
    }

    private boolean scheduleAlarm(int notificationAleartId, Date day, int hour, int min, String message) {
        Logger.log(TAG, "createAlarmAlert=" + notificationAleartId);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmDayService.class);
        intent.putExtra("EXTRA_NOTIFICATION_ID", notificationAleartId);
        intent.putExtra("EXTRA_NOTIFICATION_CONTENT", message);
        // The alarm code doubles as the PendingIntent request code, so each reminder slot has its
        // own alarm, and FLAG_UPDATE_CURRENT replaces the extras of an existing one with that code
        // instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getService(this, notificationAleartId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Keeps the day computed from the stored date and overwrites hour, minute and seconds with
        // the chosen time.
        Calendar calendar = CalendarMonth.toCalendar(day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        Logger.log(TAG, "check dateInLong aleart=" + new Date(calendar.getTimeInMillis()));
        // setExact exists only from API 19 (KitKat), so older devices and a missing service report
        // failure without scheduling.
        if (alarmManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        // RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        return true;
    }

    /**
     * Matches the alarm set in scheduleAlarm because PendingIntent matching ignores extras: same
     * service component plus same request code identify it.
     */
    private void cancelAlarm(int notificationAleartId) {
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getService(this, notificationAleartId, new Intent(this, AlarmDayService.class), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void resetReminder() {
        // Unchecking the switch fires its listener, which cancels the alarms and resets the day
        // counts before the panel is hidden.
        clearSwitchState();
        setOptionsVisible(false);
    }

    private void clearSwitchState() {
        // A switch already off does not change state here, so no listener runs and only the
        // preference write below happens.
        switch (reminderKey) {
            case "EXTRA_PERIOD_REMINDER":
                periodSwitch.setChecked(false);
                break;
            case "EXTRA_FERTILE_REMINDER":
                fertileSwitch.setChecked(false);
                break;
            case "EXTRA_INPUT_PERIOD_REMINDER":
                inputPeriodSwitch.setChecked(false);
                break;
            case "EXTRA_OVULATION_REMINDER":
                ovulationSwitch.setChecked(false);
                break;
        }

        // Written even when no switch changed, keeping the stored state off for the current type.
        Preferences.getInstance().putBoolean(reminderKey, false);
    }

    private void closeScreen() {
        // Ends this screen without touching alarms or stored switch states.
        finish();
    }

    private void openPicker(int type) {
        // Remembered so the result handler knows whether the returned value is a lead-day choice
        // or a time.
        selectedPicker = type;
        Intent intent = new Intent(this, ReminderOptionActivity.class);
        intent.putExtra("EXTRA_SELECTED_WHEEL_PICKER", type);
        // 24 is the request code onActivityResult checks before reading the picker result.
        startActivityForResult(intent, 24);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold; a cancelled picker, another request code or missing data
        // leaves every field unchanged.
        if (resultCode == RESULT_OK && requestCode == 24 && selectedPicker != -1 && data != null) {
            String valuePicker = data.getStringExtra("EXTRA_VALUE_ITEM_PICKER");
            int position = data.getIntExtra("EXTRA_POSITION_ITEM_DATE_PICKER", -1);
            if (valuePicker != null) {
                // A day choice without a position (-1) is ignored, since the position is what
                // becomes the lead-day count.
                if (selectedPicker == 8 && position != -1) {
                    Logger.log(TAG, "Date setted=" + valuePicker);
                    dateText.setText(valuePicker);
                    reminderInfo.date = valuePicker;

                    // The picked position becomes the lead days for the current type, for example
                    // position 3 means three days before the stored date.
                    updateDaysValue(position);
                    // Re-read because updateDaysValue may have rewritten the note text; for the
                    // input-period type the text is unchanged.
                    reminderInfo.notification = notificationText.getText().toString();
                } else if (selectedPicker == 9) {
                    Logger.log(TAG, "Time setted=" + valuePicker);
                    timeText.setText(valuePicker);
                    // The time string is stored as returned, and scheduleNotification later needs
                    // it to split into hour and minute on a colon.
                    reminderInfo.time = valuePicker;
                }
            }
        }
    }

    private void updateDaysValue(int days) {
        // Example: position 2 with the ovulation key sets ovulationDays to 2 and the note to the
        // ovulation label plus the in-word, "2" and the plural day string.
        switch (reminderKey) {
            case "EXTRA_PERIOD_REMINDER":
                periodDays = days;
                int pDays = periodDays >= 1 ? periodDays : 0;
                notificationText.setText(formatDaysText(getString(R.string.period), pDays));
                break;
            case "EXTRA_FERTILE_REMINDER":
                fertileDays = days;
                int fDays = fertileDays >= 1 ? fertileDays : 0;
                notificationText.setText(formatDaysText(getString(R.string.fertile_window), fDays));
                break;
            case "EXTRA_INPUT_PERIOD_REMINDER":
                // The input-period type keeps its fixed message, so only the count changes.
                inputPeriodDays = days;
                break;
            case "EXTRA_OVULATION_REMINDER":
                ovulationDays = days;
                int oDays = ovulationDays >= 1 ? ovulationDays : 0;
                notificationText.setText(formatDaysText(getString(R.string.ovulation_day), oDays));
                break;
        }

        Logger.log(TAG, "NOTIFICATION=" + notificationText.getText().toString());
    }

    private void showNotificationDialog() {
        String notification = notificationText.getText().toString();
        // Inflated without a parent because the dialog becomes its container through setView.
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_detail_remind, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(alertDialogView);
        ((TextView) alertDialogView.findViewById(R.id.dialog_title_text)).setText(getString(R.string.action_notes));
        final EditText input = alertDialogView.findViewById(R.id.note_edit_text);
        input.setText(notification);
        // Selecting the whole note means typing replaces it in one step.
        input.selectAll();

        // Not cancelable, so the dialog closes only through OK or Cancel, each of which also hides
        // the keyboard where it runs.
        builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String notes = input.getText().toString();
                Logger.log(TAG, "Noti setted=" + notes);
                // A blank entry keeps the previous note, so reminderInfo never gets an empty
                // message from this dialog.
                if (!notes.trim().equals("")) {
                    notificationText.setText(notes);
                    reminderInfo.notification = notes;
                    NumberParser.hideKeyboard(RemindsActivity.this, input);
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                NumberParser.hideKeyboard(RemindsActivity.this, input);
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Asks for the soft keyboard to show as soon as the dialog opens.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();
    }

    /**
     * Each of the four listener classes forwards the new checked state to onReminderToggled with
     * its fixed preference key.
     */
    class FertileSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final RemindsActivity activity;

        FertileSwitchListener(RemindsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean enabled) {
            this.activity.onReminderToggled("EXTRA_FERTILE_REMINDER", enabled);
        }
    }

    class InputPeriodSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final RemindsActivity activity;

        InputPeriodSwitchListener(RemindsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean enabled) {
            this.activity.onReminderToggled("EXTRA_INPUT_PERIOD_REMINDER", enabled);
        }
    }

    class OvulationSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final RemindsActivity activity;

        OvulationSwitchListener(RemindsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean enabled) {
            this.activity.onReminderToggled("EXTRA_OVULATION_REMINDER", enabled);
        }
    }

    class PeriodSwitchListener implements CompoundButton.OnCheckedChangeListener {
        final RemindsActivity activity;

        PeriodSwitchListener(RemindsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean enabled) {
            this.activity.onReminderToggled("EXTRA_PERIOD_REMINDER", enabled);
        }
    }

    @Override
    public void onBackPressed() {
        // With the panel open, back acts as reset, turning the current switch off and cancelling
        // its alarms instead of leaving the screen.
        if (optionsPanel.getVisibility() == View.VISIBLE) {
            resetReminder();
        } else
            super.onBackPressed();
    }
}
