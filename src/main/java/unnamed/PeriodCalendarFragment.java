/*
 * Shows a month calendar grid in which the active user's period, fertile and ovulation days are
 * marked, and beneath it a grid of mood tiles for the tapped day. onViewCreated binds the views,
 * then initCalendar computes a year of cycle dates (initCycle), builds the day cells
 * (loadTodayCalendar), styles them (applyDayStyles) and attaches the adapters; binding must come
 * first because every later step dereferences those views. The days list is shared with dayAdapter
 * and rebuilt in place on each refresh, and paging or the today buttons move CalendarMonth before
 * refreshView rebuilds and restyles it. Tapping a day fills the mood tiles from MoodCache, and
 * tapping a tile hands the day's date text and the tile's tag to the registered listener.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PeriodCalendarFragment extends BaseFragment
    implements View.OnClickListener, CalendarDayAdapter.OnDayClickListener, MoodAdapter.OnMoodClickListener {
  private static final String TAG = "o";
  private View emptyMoodView;
  private View todayView;
  private TextView monthTitle;
  private TextView todayButton;
  private TextView selectedDateText;
  private View previousButton;
  private View nextButton;
  private RecyclerView daysRecycler;
  private RecyclerView weekdaysRecycler;
  private RecyclerView moodsRecycler;
  private CalendarDayAdapter dayAdapter;
  private MoodAdapter moodAdapter;
  /**
   * Every day of each repeated period window, from buildDateRange; stays empty until initCycle
   * runs with positive cycle and period lengths.
   */
  private ArrayList<Date> periodRangeDates = new ArrayList<>();
  private ArrayList<Date> fertileRangeDates = new ArrayList<>();
  /**
   * Epoch milliseconds of the user's last period start, copied from the active user in initCycle.
   */
  private long startDate = 0L;
  private long fertileStartDate = 0L;
  /**
   * Clock reading that applyDayStyles uses to mark today; refreshView renews it before each
   * restyle.
   */
  private long currentTime = 0L;
  private long ovulationDate = 0L;
  private int cycleLength = 0;
  private int periodLength = 0;
  private int offsetDays = 0;
  /**
   * Index into days of the tapped cell, or -1 for none; paging and the today buttons reset it
   * because an index from one month would point at a different cell in another.
   */
  private int selectedPosition = -1;
  /**
   * Chooses which Reminder field addReminders fills, so it must be assigned before each
   * addReminders call.
   */
  private String reminderType = null;
  /**
   * Grid cells for the shown month; null entries are blank padding cells, and dayAdapter holds
   * this same list instance.
   */
  private ArrayList<CalendarDay> days = new ArrayList<>();
  private ArrayList<MoodItem> moodItems = new ArrayList<>();
  private OnMoodSelectedListener listener = null;
  private String[] moodTitles = null;
  /**
   * Icons, tags and titles are parallel arrays matched by index, so their order must agree and
   * each needs at least as many entries as moodTitles.
   */
  private int[] moodIcons = new int[] { R.drawable.ic_mood_flow, R.drawable.ic_mood_symptoms, R.drawable.ic_mood_intercourse, R.drawable.ic_mood_moods, R.drawable.ic_mood_temperature, R.drawable.ic_mood_sleep, R.drawable.ic_mood_weight, R.drawable.ic_mood_water };
  private String[] moodTags = new String[] { "flow", "symptoms", "intercourse", "moods", "temperature", "sleep", "weight", "water" };
  /**
   * One date per cycle across a year, from buildRepeatDates; the styling predicates scan these
   * lists.
   */
  private ArrayList<Date> periodStartDates = new ArrayList<>();
  private ArrayList<Date> fertileStartDates = new ArrayList<>();
  private ArrayList<Date> ovulationDates = new ArrayList<>();
  private ArrayList<Date> periodEndDates = new ArrayList<>();
  private ArrayList<Date> fertileEndDates = new ArrayList<>();

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group,
                           @Nullable Bundle bundle) {
    // The container is not attached here because the fragment framework attaches the returned view
    // itself.
    return inflater.inflate(R.layout.fragment_period_calendar, group, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    initViews(view);
    initCalendar();
    registerListeners();
  }

  private void initViews(View view) {
    this.monthTitle = view.findViewById(R.id.month_title_text);
    this.selectedDateText = view.findViewById(R.id.selected_date_text);
    this.previousButton = view.findViewById(R.id.btn_previous_month);
    this.nextButton = view.findViewById(R.id.btn_next_month);
    this.daysRecycler = view.findViewById(R.id.list_calendar_days);
    this.weekdaysRecycler = view.findViewById(R.id.list_week_days);
    this.moodsRecycler = view.findViewById(R.id.list_moods);
    this.emptyMoodView = view.findViewById(R.id.layout_empty_moods);
    this.todayButton = view.findViewById(R.id.txt_today);
    this.todayView = view.findViewById(R.id.btn_today);
  }

  private void registerListeners() {
    this.previousButton.setOnClickListener(this);
    this.nextButton.setOnClickListener(this);
    this.todayView.setOnClickListener(this);
    this.todayButton.setOnClickListener(this);
  }

  private void initCalendar() {
    // SRC_IN keeps the drawable's alpha shape but replaces its colour, so the today button
    // background draws as solid white.
    Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.bg_today_button);
    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN));
    this.todayButton.setBackgroundDrawable(drawable);

    this.monthTitle.setText(NumberParser.getMonthTitle(this.context));
    // CalendarMonth must point at the current month before loadTodayCalendar asks it for the grid
    // dates.
    CalendarMonth.setCurrentCalendar(Calendar.getInstance());
    // The cycle lists must be filled before applyDayStyles runs, or no cell would get a period or
    // fertile mark.
    initCycle();

    int todayPosition = loadTodayCalendar();
    // Seven columns, so each grid row holds one week.
    this.daysRecycler.setLayoutManager(new GridLayoutManager(this.context, 7));
    this.dayAdapter = new CalendarDayAdapter(this.context, days, todayPosition).setListener(this);
    // Styles are written into the cells before the adapter is attached, so the first draw already
    // shows them.
    applyDayStyles();
    this.daysRecycler.setAdapter(this.dayAdapter);

    this.weekdaysRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
    ArrayList<CalendarDay> weekdays = new ArrayList<>();

    // The weekday header reuses the day adapter with non-day cells, and Integer.MIN_VALUE as the
    // today position matches no header cell.
    for (String name : new String[] { "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" }) {
      CalendarDay weekday = new CalendarDay();
      weekday.selected = false;
      weekday.isDay = false;
      weekday.label = name;
      weekday.dateText = "";
      weekdays.add(weekday);
    }

    this.weekdaysRecycler.setAdapter(new CalendarDayAdapter(this.context, weekdays, Integer.MIN_VALUE).setListener(this));
    initMoodItems();
    this.moodsRecycler.setLayoutManager(new GridLayoutManager(this.context, 2));
    this.moodAdapter = new MoodAdapter(this.context, this.moodItems).setListener(this);
    this.moodsRecycler.setAdapter(this.moodAdapter);
    // The mood grid is visible from the start, so the empty placeholder is hidden.
    setMoodListVisible(true);
  }

  /**
   * Recomputes every cycle list from the active user. With no user, or with a cycle or period
   * length that is not positive, nothing is reassigned and the lists keep their previous contents.
   */
  private void initCycle() {
    user = UserStore.getActiveUser();
    if (user != null) {
      Logger.log(TAG, user.toString());
      startDate = user.lastPeriodStart;
      cycleLength = user.cycleLength;
      periodLength = user.periodLength;

      offsetDays = 11;
      if ((cycleLength > 0) && (periodLength > 0)) {
        currentTime = Calendar.getInstance().getTimeInMillis();
        // The last period day is periodLength - 1 whole days after the start, giving an inclusive
        // window; for example periodLength 5 puts the end four days, 345,600,000 ms, after the
        // start.
        long endDate = startDate + 24L * (periodLength - 1) * 60L * 60L * 1000L;
        Logger.log(TAG, "endDateInLong day=" + new Date(endDate));
        fertileStartDate = CycleCalculator.shiftBackToFertileStart(startDate, cycleLength);
        long fertileEndDate = CycleCalculator.shiftForwardToFertileEnd(startDate, cycleLength);
        ovulationDate = CycleCalculator.adjustByCycle(startDate, cycleLength);

        // buildRepeatDates divides by cycleLength, which the guard above keeps positive.
        periodStartDates = buildRepeatDates(startDate, cycleLength);
        logRepeatedDates("period", periodStartDates);

        // Each reminder batch sets reminderType first because addReminders reads it to pick the
        // field to fill; the period batch goes in before the ReminderCache.logReminders call, and
        // the fertile and ovulation batches come before keepActiveReminders.
        reminderType = "startperiod";
        addReminders(periodStartDates);

        ReminderCache.logReminders(true);
        fertileStartDates = buildRepeatDates(fertileStartDate, cycleLength);
        reminderType = "startfertile";
        addReminders(fertileStartDates);
        ovulationDates = buildRepeatDates(ovulationDate, cycleLength);
        reminderType = "ovulation";
        addReminders(ovulationDates);
        ReminderCache.keepActiveReminders();
        // End dates get no reminders; they only drive the end styling.
        periodEndDates = buildRepeatDates(endDate, cycleLength);
        fertileEndDates = buildRepeatDates(fertileEndDate, cycleLength);

        // Ranges expand each window to every day it covers, so the in-between days can be styled
        // as well as the boundaries.
        periodRangeDates = buildDateRange(startDate, endDate, cycleLength);
        fertileRangeDates = buildDateRange(fertileStartDate, fertileEndDate, cycleLength);
      }
    }
  }

  /**
   * Creates one Reminder for each non-null date, filling only the date field that matches
   * reminderType with the "EEE, d MMM yyyy" text. The id is the list index, so each batch reuses
   * ids starting from "0". A null reminderType makes the equals calls throw.
   */
  private void addReminders(ArrayList<Date> dates) {
    for (int i = 0; i < dates.size(); i++) {
      Date date = dates.get(i);
      Logger.log(TAG, "XXX reminder exp=" + i + "_" + date);
      if (date != null) {
        String text = DateFormatter.format(date.getTime(), "EEE, d MMM yyyy");
        Reminder reminder = new Reminder();
        reminder.id = String.valueOf(i);
        Logger.log(TAG, "XXX idValueOfReminder=" + reminderType);
        if (reminderType.equals("startperiod")) {
          reminder.periodDate = text;
        } else if (reminderType.equals("startfertile")) {
          reminder.fertileDate = text;
        } else if (reminderType.equals("ovulation")) {
          reminder.ovulationDate = text;
        }

        Logger.log(TAG, "XXX reminder " + i + " :containsFullValue()=" + reminder.containsFullValue());
        ReminderCache.addReminder(reminder);
      }
    }
  }

  /**
   * Lists every day from start through end, each repeated once per cycle for a year. With a 28-day
   * cycle, repeats is 365 / 28 = 13, so a 5-day window gives 5 × 13 = 65 dates. The loop stops
   * only when current reaches the same calendar day as end, so end must not fall before start.
   */
  private ArrayList<Date> buildDateRange(long start, long end, int cycleDays) {
    Date startDay = new Date(start);
    Date endDay = new Date(end);

    ArrayList<Date> dates = new ArrayList<>();

    // Integer division, so a cycle longer than 365 days yields zero repeats and an empty list; the
    // callers pass a positive cycle length.
    int repeats = 365 / cycleDays;
    Logger.log(TAG, "numOfRepeats=" + repeats);
    Date current = (Date) startDay.clone();

    // repeats every day from start through end once per cycle of the year
    while (true) {
      for (int i = 0; i < repeats; i++) {
        Date repeated = DateFormatter.addDays(current, cycleDays * i);
        dates.add(repeated);
      }
      if (DateFormatter.isSameDay(current, endDay)) {
        break;
      }
      current = DateFormatter.addDays(current, 1);
    }
    return dates;
  }

  /**
   * Parses each cell's date text back into a Date and sets its style flags from the cycle lists;
   * null padding cells are skipped. Only the first cell that falls on today's date gets the today
   * flag. The order of steps matters: an end check runs after its start and range checks and
   * clears their flags, so on a one-day period the end style wins, and ovulation runs last and
   * overrides the fertile start and end flags.
   */
  private void applyDayStyles() {
    Date now = new Date(currentTime);

    Integer todayMarked = null;

    for (int i = 0; i < days.size(); i++) {
      CalendarDay day = days.get(i);

      if (day != null) {
        DayStyle style = day.style;
        Date date = new Date(DateFormatter.parse(day.dateText, "EEE, d MMM yyyy"));

        if ((todayMarked == null) && (DateFormatter.isSameDay(date, now))) {
          setTodayFlag(style);
          todayMarked = 1;
        }

        if (isPeriodStart(date)) {
          setPeriodStartStyle(style);
        } else if (isInPeriodRange(date)) {
          setPeriodDayStyle(style);
        }

        if (isPeriodEnd(date)) {
          setPeriodEndStyle(style);
        }

        if (isFertileStart(date)) {
          setFertileStartStyle(style);
        } else if (isInFertileRange(date)) {
          setFertileDayStyle(style);
        }

        if (isFertileEnd(date)) {
          setFertileEndStyle(style);
        }

        if (isOvulation(date)) {
          setOvulationStyle(style);
        }
      }
    }
  }

  /**
   * Each of these predicates is a linear same-day scan of one list, so styling costs cells × list
   * size comparisons; an empty list always answers false.
   */
  private boolean isInPeriodRange(Date date) {
    for (int i = 0; i < periodRangeDates.size(); i++) {
      if (DateFormatter.isSameDay(periodRangeDates.get(i), date)) {
        return true;
      }
    }
    return false;
  }

  private boolean isInFertileRange(Date date) {
    for (int i = 0; i < fertileRangeDates.size(); i++) {
      if (DateFormatter.isSameDay(fertileRangeDates.get(i), date)) {
        return true;
      }
    }
    return false;
  }

  private boolean isFertileEnd(Date date) {
    for (int i = 0; i < fertileEndDates.size(); i++) {
      if (DateFormatter.isSameDay(fertileEndDates.get(i), date)) {
        return true;
      }
    }
    return false;
  }

  private boolean isPeriodEnd(Date date) {
    for (int i = 0; i < periodEndDates.size(); i++) {
      if (DateFormatter.isSameDay(periodEndDates.get(i), date)) {
        return true;
      }
    }
    return false;
  }

  private boolean isOvulation(Date date) {
    for (int i = 0; i < ovulationDates.size(); i++) {
      if (DateFormatter.isSameDay(ovulationDates.get(i), date)) {
        return true;
      }
    }
    return false;
  }

  private boolean isFertileStart(Date date) {
    for (int i = 0; i < fertileStartDates.size(); i++) {
      if (DateFormatter.isSameDay(fertileStartDates.get(i), date)) {
        return true;
      }
    }
    return false;
  }

  private boolean isPeriodStart(Date date) {
    for (int i = 0; i < periodStartDates.size(); i++) {
      if (DateFormatter.isSameDay(periodStartDates.get(i), date)) {
        return true;
      }
    }
    return false;
  }

  private void logRepeatedDates(String label, ArrayList<Date> dates) {
    for (int i = 0; i < dates.size(); i++)
      Logger.log(TAG, label + " REPEATE AT " + i + "=" + String.valueOf(dates.get(i)));
  }

  /**
   * Returns start and its copies at whole-cycle steps for a year; for example a 30-day cycle gives
   * 365 / 30 = 12 dates, at offsets 0, 30, …, 330 days.
   */
  private ArrayList<Date> buildRepeatDates(long start, int cycleDays) {
    Date date = new Date(start);

    ArrayList<Date> dates = new ArrayList<>();
    int repeats = 365 / cycleDays;
    Logger.log(TAG, "numOfRepeats=" + repeats);
    for (int i = 0; i < repeats; i++) {
      Date repeated = DateFormatter.addDays(date, cycleDays * i);
      dates.add(repeated);
    }
    return dates;
  }

  /**
   * Marks ovulation; an ovulation day also shows as a fertile day.
   */
  private void setOvulationStyle(DayStyle style) {
    style.ovulation = true;
    style.fertileDay = true;
    style.fertileStart = false;
    style.fertileEnd = false;
  }

  /**
   * Each fertile setter raises one of the three fertile flags and clears the other two, so a cell
   * shows only one fertile shape.
   */
  private void setFertileEndStyle(DayStyle style) {
    style.fertileEnd = true;
    style.fertileStart = false;
    style.fertileDay = false;
  }

  private void setFertileDayStyle(DayStyle style) {
    style.fertileDay = true;
    style.fertileStart = false;
    style.fertileEnd = false;
  }

  private void setFertileStartStyle(DayStyle style) {
    style.fertileStart = true;
    style.fertileDay = false;
    style.fertileEnd = false;
  }

  /**
   * Each period setter likewise leaves exactly one of the three period flags set.
   */
  private void setPeriodEndStyle(DayStyle style) {
    style.periodEnd = true;
    style.periodStart = false;
    style.periodDay = false;
  }

  private void setPeriodDayStyle(DayStyle style) {
    style.periodDay = true;
    style.periodStart = false;
    style.periodEnd = false;
  }

  private void setPeriodStartStyle(DayStyle style) {
    style.periodStart = true;
    style.periodDay = false;
    style.periodEnd = false;
  }

  private void setTodayFlag(DayStyle style) {
    style.today = true;
  }

  /**
   * Rebuilds the mood tiles with localized titles and pairs each one by index with moodTags and
   * moodIcons; it needs the fragment's context, so it runs during initCalendar.
   */
  private void initMoodItems() {
    this.moodItems.clear();
    this.moodTitles = new String[] {
        this.context.getString(R.string.title_flow),
        this.context.getString(R.string.title_symptoms),
        this.context.getString(R.string.title_intercourse),
        this.context.getString(R.string.title_moods),
        this.context.getString(R.string.title_temperature),
        this.context.getString(R.string.title_sleep),
        this.context.getString(R.string.title_weight),
        this.context.getString(R.string.title_water)
    };
    for (int i = 0; i < moodTitles.length; i++) {
      MoodItem item = new MoodItem();
      item.tag = moodTags[i];
      item.iconRes = moodIcons[i];
      item.title = moodTitles[i];
      moodItems.add(item);
    }
  }

  /**
   * Refills the shared days list for CalendarMonth's current month and marks today's cell as
   * selected. Returns the index of the last cell that matches today, or -1 when today is not in
   * the grid, and sets the month title from that cell.
   */
  private int loadTodayCalendar() {
    this.days.clear();
    ArrayList<Date> calendarDays = CalendarMonth.getCalendarDays();
    int todayPosition = -1;
    for (int i = 0; i < calendarDays.size(); i++) {
      Date date = calendarDays.get(i);
      if (date == null) {
        this.days.add(null);
      } else {
        CalendarDay day = new CalendarDay();
        day.selected = DateFormatter.isToday(date);
        day.isDay = true;
        // The label is the day of the month taken from the Date, and dateText keeps the full date
        // for later parsing.
        day.label = ("" + date.getDate());
        if (day.selected) {
          todayPosition = i;
        }
        day.dateText = DateFormatter.format(date.getTime(), "EEE, d MMM yyyy");
        this.days.add(day);
      }
    }
    Logger.log(TAG, "today position=" + todayPosition);
    updateMonthTitle(todayPosition);
    return todayPosition;
  }

  /**
   * Same rebuild as loadTodayCalendar, but the cell at selectedPosition is selected instead of
   * today's. The returned position is -1 unless that index holds a real date, which after paging
   * is never the case, since paging resets selectedPosition to -1.
   */
  private int loadSelectedMonth() {
    this.days.clear();
    ArrayList<Date> calendarDays = CalendarMonth.getCalendarDays();
    Logger.log(TAG, "calendar: pos=" + selectedPosition + "_size=" + calendarDays.size());
    int position = -1;
    for (int i = 0; i < calendarDays.size(); i++) {
      Date date = calendarDays.get(i);
      if (date == null) {
        this.days.add(null);
      } else {
        CalendarDay day = new CalendarDay();
        day.selected = (i == selectedPosition);
        day.isDay = true;
        day.label = ("" + date.getDate());
        if (day.selected) {
          position = i;
        }
        day.dateText = DateFormatter.format(date.getTime(), "EEE, d MMM yyyy");
        this.days.add(day);
      }
    }
    Logger.log(TAG, "today position=" + position);

    updateMonthTitle(position);
    return position;
  }

  private void updateMonthTitle(int position) {
    // without a valid position the title is taken from the first row's last day
    if ((position == -1) || (position >= this.days.size())) {
      // Index 6 is the last cell of the first row; a null cell there leaves the title unchanged.
      position = 6;
    }
    CalendarDay day = days.get(position);
    if ((day == null) || (day.dateText == null)) {
      return;
    }
    try {
      // Reduces the cell's full date text to month and year; a parse or format failure is caught
      // and leaves the old title in place.
      String monthOnly = DateFormatter.format(new Date(DateFormatter.parse(day.dateText, "EEE, d MMM yyyy"))
          .getTime(), "MMM yyyy");
      Logger.log(TAG, "monthOnly=" + monthOnly);
      this.monthTitle.setText(monthOnly);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Does nothing until initCalendar has created dayAdapter. Otherwise it renews the clock reading,
   * rebuilds the cells and restyles them, then hands the same list and selection to the adapter.
   */
  public void refreshView() {
    if (dayAdapter == null) {
      return;
    }
    currentTime = Calendar.getInstance().getTimeInMillis();
    loadSelectedMonth();
    applyDayStyles();

    dayAdapter.updateDays(days, selectedPosition);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.txt_today:
      case R.id.btn_today:
        // The today text and the today button both jump to the month of today's date, clearing
        // the selection as paging does.
        selectedPosition = -1;
        CalendarDay today = createTodayItem();
        if (today == null) {
          return;
        }
        // The date is passed through its formatted text before CalendarMonth receives it as a
        // Calendar.
        Calendar calendar = CalendarMonth.toCalendar(new Date(DateFormatter.parse(today.dateText, "EEE, d MMM yyyy")));
        CalendarMonth.setCurrentCalendar(calendar);
        refreshView();
        break;
      case R.id.btn_previous_month:
        selectedPosition = -1;
        CalendarMonth.previousMonth();
        refreshView();
        break;
      case R.id.btn_next_month:
        selectedPosition = -1;
        CalendarMonth.nextMonth();
        refreshView();
    }
  }

  /**
   * Builds a cell for the current moment; onClick reads only its dateText.
   */
  private CalendarDay createTodayItem() {
    Calendar calendar = Calendar.getInstance();
    Date date = calendar.getTime();
    if (date == null) {
      return null;
    }

    CalendarDay day = new CalendarDay();
    day.selected = DateFormatter.isToday(date);
    day.isDay = true;
    day.label = ("" + date.getDate());
    day.dateText = DateFormatter.format(calendar.getTimeInMillis(), "EEE, d MMM yyyy");
    return day;
  }

  public PeriodCalendarFragment setListener(OnMoodSelectedListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public void onDaySelected(int position) {
    // The selection index is stored first so that a later refreshView keeps the same cell
    // selected.
    selectedPosition = position;
    CalendarDay day = days.get(position);
    // This label text is later the source of the date for updateListMoods and onMoodSelected,
    // which both strip the suffix back off.
    this.selectedDateText.setText(day.dateText + " " + getString(R.string.selected_day_suffix));

    // With no active user, as in initCycle, the period walk below is skipped.
    user = UserStore.getActiveUser();
    if (user != null) {
      Date selectedDate = new Date(DateFormatter.parse(day.dateText, "EEE, d MMM yyyy"));
      Date periodDay = new Date(user.lastPeriodStart);

      Logger.log(TAG, "dateInLong=" + selectedDate + "_start=" + periodDay);
      // Steps periodDay one day at a time from lastPeriodStart, at most periodLength times, and
      // stops when it lands on the selected date.
      for (int i = 1; i <= user.periodLength; i++) {
        if (DateFormatter.isSameDay(selectedDate, periodDay)) {
          break;
        }
        periodDay.setTime(user.lastPeriodStart + i * 24L * 60L * 60L * 1000L);
      }
    }

    Logger.log(TAG, "position=" + position + "_start=" + dayAdapter.startPosition + "_end=" + dayAdapter.endPosition + "_all=" + false);

    Logger.log(TAG, "date1=" + dayAdapter.getFirstDate());
    // Must run after the label is set, because it reads the date back from that label.
    updateListMoods();
    DayStyle style = day.style;

    // the first two mood items are only enabled on period days
    if ((style.periodStart) || (style.periodDay) || (style.periodEnd)) {
      // Indexes 0 and 1 are the flow and symptoms tiles, following the order of moodTags.
      moodItems.get(0).enabled = true;
      moodItems.get(1).enabled = true;
    } else {
      moodItems.get(0).enabled = false;
      moodItems.get(1).enabled = false;
    }
    moodAdapter.notifyDataSetChanged();
  }

  @Override
  public void onMoodSelected(int position, String tagMood) {
    Logger.log(TAG, "onItemModeClicked:listener=" + listener + "_position=" + position + "_tagMood=" + tagMood);
    if (listener != null) {
      String date = selectedDateText.getText().toString().replace(" " + getString(R.string.selected_day_suffix), "");
      listener.onModeSelected(date, tagMood);
    }
  }

  /**
   * The mood grid and the empty placeholder are always given opposite visibilities.
   */
  private void setMoodListVisible(boolean visible) {
    moodsRecycler.setVisibility(visible ? View.VISIBLE : View.GONE);
    emptyMoodView.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  /**
   * Clears every tile, then stops there if no day has been selected yet. Otherwise it looks up the
   * MoodCache record keyed by the selected day's parsed milliseconds rendered as text. A tile
   * counts as having a value only when the label is neither null nor the text "null", and its icon
   * is swapped only in that case.
   */
  public void updateListMoods() {
    resetMoodItems();
    String text = selectedDateText.getText().toString();
    Logger.log(TAG, "updateListMoods: " + text);
    if (text.equals("")) {
      return;
    }
    String dateKey = String.valueOf(DateFormatter.parse(text.replace(" " + getString(R.string.selected_day_suffix), ""), "EEE, d MMM yyyy"));
    if ((dateKey == null) || (dateKey.isEmpty())) {
      return;
    }
    MoodRecord record = MoodCache.findMoodByDate(dateKey);
    Logger.log(TAG, "itemCached=" + record);
    if (record == null) {
      return;
    }

    for (int i = 0; i < moodItems.size(); i++) {
      MoodItem item = moodItems.get(i);
      if (item != null) {
        item.value = getMoodLabel(item, record);
        item.hasValue = ((item.value != null) && (!item.value.equals("null")));

        if (item.hasValue) {
          // getMoodIconRes returns -1 when the value matches none of its strings, and that -1 is
          // then stored as the icon.
          item.iconRes = getMoodIconRes(item);
        }
        Logger.log(TAG, "mood " + i + "=" + item.value + "_has=" + item.hasValue);
      }
    }
    moodAdapter.notifyDataSetChanged();
  }

  /**
   * Restores every tile's default icon and title by index, so moodItems must still be in the order
   * initMoodItems built.
   */
  private void resetMoodItems() {
    for (int i = 0; i < moodItems.size(); i++) {
      MoodItem item = moodItems.get(i);
      if (item != null) {
        item.iconRes = moodIcons[i];
        item.title = moodTitles[i];
        item.value = null;
        item.hasValue = false;
      }
    }
    moodAdapter.notifyDataSetChanged();
  }

  /**
   * Picks a value-specific icon. The hash switch narrows the tag, equals confirms it, and the tag
   * becomes a type number that differs from its array index. Types 0 to 4 compare the value with
   * localized strings from getString; the symptoms tag (type 4) is compared against the mood_
   * labels. Types 5 to 7 return a fixed icon whatever the value, and an unknown tag or unmatched
   * value returns -1. The value must be non-null, which updateListMoods ensures by calling this
   * only for tiles that have a value.
   */
  private int getMoodIconRes(MoodItem item) {
    String tag = item.tag;
    String value = item.value;
    int type = -1;
    switch (tag.hashCode()) {
      case 109522647:
        if (tag.equals("sleep")) {
          type = 3;
        }
        break;
      case 3146030:
        if (tag.equals("flow")) {
          type = 0;
        }
        break;
      case 1801066346:
        if (tag.equals("symptoms")) {
          type = 4;
        }
        break;
      case 1912483831:
        if (tag.equals("intercourse")) {
          type = 1;
        }
        break;
      case 321701236:
        if (tag.equals("temperature")) {
          type = 5;
        }
        break;
      case 104080476:
        if (tag.equals("moods")) {
          type = 2;
        }
        break;
      case 112903447:
        if (tag.equals("water")) {
          type = 6;
        }
        break;
      case -791592328:
        if (tag.equals("weight")) {
          type = 7;
        }
        break;
    }
    switch (type) {
      case 0:
        if (value.equals(getString(R.string.flow_heavy))) {
          return R.drawable.flow_icon_1;
        }
        if (value.equals(getString(R.string.flow_light))) {
          return R.drawable.flow_icon_2;
        }
        if (value.equals(getString(R.string.flow_medium))) {
          return R.drawable.flow_icon_3;
        }
        if (value.equals(getString(R.string.label_spotting))) {
          return R.drawable.flow_icon_4;
        }
        break;

      case 1:
        if (value.equals(getString(R.string.intercourse_date))) {
          return R.drawable.flow_icon_1;
        }
        if (value.equals(getString(R.string.intercourse_not))) {
          return R.drawable.intercourse_icon_2;
        }
        if (value.equals(getString(R.string.intercourse_label_3))) {
          return R.drawable.intercourse_icon_3;
        }
        if (value.equals(getString(R.string.flow_high))) {
          return R.drawable.intercourse_icon_4;
        }
        break;

      case 2:
        if (value.equals(getString(R.string.flow_medium))) {
          return R.drawable.moods_icon_1;
        }
        if (value.equals(getString(R.string.flow_lighter))) {
          return R.drawable.moods_icon_2;
        }
        if (value.equals(getString(R.string.moods_label_3))) {
          return R.drawable.moods_icon_3;
        }
        if (value.equals(getString(R.string.flow_empty))) {
          return R.drawable.moods_icon_4;
        }
        break;

      case 3:
        if (value.equals(getString(R.string.label_sleep_on))) {
          return R.drawable.sleep_icon_1;
        }
        if (value.equals(getString(R.string.label_sleep_on_1))) {
          return R.drawable.sleep_icon_2;
        }
        if (value.equals(getString(R.string.label_sleep_off))) {
          return R.drawable.sleep_icon_3;
        }
        if (value.equals(getString(R.string.label_sleep_high))) {
          return R.drawable.sleep_icon_4;
        }
        break;

      case 4:
        if (value.equals(getString(R.string.mood_fun))) {
          return R.drawable.delighted;
        }
        if (value.equals(getString(R.string.mood_annoying))) {
          return R.drawable.annoyed;
        }
        if (value.equals(getString(R.string.mood_changeable))) {
          return R.drawable.marvel;
        }
        if (value.equals(getString(R.string.mood_digestion))) {
          return R.drawable.digestion;
        }
        if (value.equals(getString(R.string.mood_happy))) {
          return R.drawable.joy;
        }
        if (value.equals(getString(R.string.mood_irritated))) {
          return R.drawable.melancholy;
        }
        if (value.equals(getString(R.string.mood_pleased))) {
          return R.drawable.satisfied;
        }
        if (value.equals(getString(R.string.mood_displeased))) {
          return R.drawable.dissatisfied;
        }
        if (value.equals(getString(R.string.mood_poker_face))) {
          return R.drawable.neutral;
        }
        if (value.equals(getString(R.string.mood_tearful))) {
          return R.drawable.crying;
        }
        if (value.equals(getString(R.string.mood_vibrating))) {
          return R.drawable.inspired;
        }
        if (value.equals(getString(R.string.mood_angry))) {
          return R.drawable.angry;
        }
        if (value.equals(getString(R.string.mood_burn))) {
          return R.drawable.sad;
        }
        if (value.equals(getString(R.string.mood_stress))) {
          return R.drawable.unsatisfied;
        }
        break;

      case 5:
        return R.drawable.ic_mood_temperature;

      case 6:
        return R.drawable.ic_mood_water;

      case 7:
        return R.drawable.ic_mood_weight;
    }

    return -1;
  }

  /**
   * Returns the text stored for the tile's tag, or null when nothing is recorded. The flow,
   * intercourse, moods, sleep and symptoms fields hold string resource ids, with -1 meaning
   * absent, and are resolved through getString. Temperature, water and weight are stored as text,
   * where null or "-1" means absent, and are returned as they are.
   */
  private String getMoodLabel(MoodItem item, MoodRecord record) {
    String tag = item.tag;
    int type = -1;
    switch (tag.hashCode()) {
      case 109522647:
        if (tag.equals("sleep")) {
          type = 3;
        }
        break;
      case 3146030:
        if (tag.equals("flow")) {
          type = 0;
        }
        break;
      case 1801066346:
        if (tag.equals("symptoms")) {
          type = 4;
        }
        break;
      case 1912483831:
        if (tag.equals("intercourse")) {
          type = 1;
        }
        break;
      case 321701236:
        if (tag.equals("temperature")) {
          type = 5;
        }
        break;
      case 104080476:
        if (tag.equals("moods")) {
          type = 2;
        }
        break;
      case 112903447:
        if (tag.equals("water")) {
          type = 6;
        }
        break;
      case -791592328:
        if (tag.equals("weight")) {
          type = 7;
        }
        break;
    }
    switch (type) {
      case 0:
        if (record.flow != -1) {
          return getString(record.flow);
        }
        break;

      case 1:
        if (record.intercourse != -1) {
          return getString(record.intercourse);
        }
        break;

      case 2:
        if (record.moods != -1) {
          return getString(record.moods);
        }
        break;

      case 3:
        if (record.sleep != -1) {
          return getString(record.sleep);
        }
        break;

      case 4:
        if (record.symptoms != -1) {
          return getString(record.symptoms);
        }
        break;

      case 5:
        if ((record.temperature != null) &&
            (!record.temperature.equals("-1"))) {
          return record.temperature;
        }
        break;

      case 6:
        if ((record.water != null) &&
                (!record.water.equals("-1"))) {
          return record.water;
        }
        break;

      case 7:
        if ((record.weight != null) &&
            (!record.weight.equals("-1"))) {
          return record.weight;
        }
        break;
    }

    return null;
  }

  @Override
  public void onResume() {
    // Refreshing on each resume renews the clock reading, so the today mark follows the date.
    refreshView();
    super.onResume();
  }

  /**
   * Drops the listener and clears and nulls the five boundary-date lists; the range lists and
   * cells stay as they are. applyDayStyles reads these lists, so a refreshView after this call
   * needs initCycle to have reassigned them first.
   */
  public void release() {
    listener = null;
    if (periodStartDates != null) {
      periodStartDates.clear();
      periodStartDates = null;
    }

    if (fertileStartDates != null) {
      fertileStartDates.clear();
      fertileStartDates = null;
    }

    if (ovulationDates != null) {
      ovulationDates.clear();
      ovulationDates = null;
    }

    if (periodEndDates != null) {
      periodEndDates.clear();
      periodEndDates = null;
    }

    if (fertileEndDates != null) {
      fertileEndDates.clear();
      fertileEndDates = null;
    }
  }

  /**
   * Recomputes the cycle lists and adds reminders again from the current user, then redraws the
   * grid.
   */
  public void reloadCycle() {
    initCycle();
    refreshView();
  }

  /**
   * Receives the selected day in "EEE, d MMM yyyy" form and the tapped tile's tag.
   */
  public interface OnMoodSelectedListener {
    void onModeSelected(String date, String tagMood);
  }
}
