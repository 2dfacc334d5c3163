/*
 * Keeps one static month cursor and turns it into a 42-cell, six-week grid of dates for a month
 * view. The cursor starts at the active user's last period start or, with no active user, at the
 * current date, and previousMonth and nextMonth move it. getCalendarDays sets the cursor up on
 * first use and builds the grid from a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarMonth {
    private static final String TAG = "x";
    private static Calendar currentCalendar;//only month&year are relevant!

    /**
     * Replaces the cursor outright, so calling it again drops any month navigation done so far.
     */
    public static void init() {
        CycleSettings cycleSettings = UserStore.getActiveUser();
        if (cycleSettings == null) {
            currentCalendar = Calendar.getInstance();
        } else {
            currentCalendar = toCalendar(new Date(cycleSettings.lastPeriodStart));
        }
    }

    public static Calendar toCalendar(final Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * return date value for each of the 42 cells in the calendar
     * null value indicates an empty cell
     */
    public static ArrayList<Date> getCalendarDays() {
        ArrayList<Date> cells = new ArrayList<>();
        // Lazy set-up on first use; the second check returns an empty list if set-up still left no
        // cursor.
        if (currentCalendar == null) init();
        if (currentCalendar == null) return cells;

        // Works on a clone so that moving day by day below does not shift the shared cursor.
        Calendar calendar = (Calendar) currentCalendar.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        int numOfDaysInMonth = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting on a Wednesday (4) gets 3
        // leading blank cells.
        int monthBeginningCell = (calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        // Steps back to the Sunday before the 1st so that each cell index lines up with the date
        // the calendar holds at that index.
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);
        Logger.log(TAG, "numOfDaysInMonth=" + numOfDaysInMonth + "_" + "monthBeginningCell=" + monthBeginningCell);
        // 42 cells are six rows of seven days; a 31-day month starting on a Saturday fills cells 6
        // to 36 and leaves 37 to 41 null.
        while (cells.size() < 42) {
            if (cells.size() >= monthBeginningCell && cells.size() < monthBeginningCell + numOfDaysInMonth) {
                cells.add(calendar.getTime());
            } else {
                cells.add(null);
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }

    /**
     * The calendar is stored by reference, so previousMonth and nextMonth later change the
     * caller's object too.
     */
    public static void setCurrentCalendar(Calendar cal) {
        currentCalendar = cal;
    }


    /**
     * Does nothing until a cursor exists.
     */
    public static void previousMonth() {
        if (currentCalendar != null) {
            currentCalendar.add(Calendar.MONTH, -1);
        }
    }

    public static void nextMonth() {
        if (currentCalendar != null) {
            currentCalendar.add(Calendar.MONTH, 1);
        }
    }
}
