package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the default locale and calendar-day arithmetic in the default time zone.
 */
public class DateFormatter {

	public static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	/**
	 * Returns epoch ms, or -1 when the text does not match the pattern.
	 */
	public static long parse(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
		} catch (ParseException e) {
			return -1;
		}
	}

	/**
	 * Whole calendar days between the two instants, in either order; a daylight-saving hour in
	 * between is rounded away.
	 */
	public static int daysBetween(long a, long b) {
		return (int) Math.abs(Math.round((startOfDay(a) - startOfDay(b)) / 86400000.0));
	}

	public static boolean isAfterDay(Date a, Date b) {
		return startOfDay(a.getTime()) > startOfDay(b.getTime());
	}

	public static boolean isSameDay(Date a, Date b) {
		return startOfDay(a.getTime()) == startOfDay(b.getTime());
	}

	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	public static boolean isToday(Date date) {
		return isSameDay(date, new Date());
	}

	private static long startOfDay(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
