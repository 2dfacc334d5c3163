package unnamed;

/**
 * One cell of a month grid: a day (label = day of month, dateText = "EEE, d MMM yyyy") or, with
 * isDay false, a weekday header.
 */
public class CalendarDay {
	public boolean selected;
	public boolean isDay;
	public String label;
	public String dateText;
	public DayStyle style = new DayStyle();
}
