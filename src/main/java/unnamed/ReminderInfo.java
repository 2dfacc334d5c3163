package unnamed;

/**
 * The reminder options being edited: days-before text, time "HH:mm" and the notification text.
 */
public class ReminderInfo {
	public String date;
	public String time;
	public String notification;

	@Override
	public String toString() {
		return "date=" + date + "_time=" + time + "_notification=" + notification;
	}
}
