package unnamed;

public class AppConfig {
	/** Pushes CalendarFragment's centre indicator down by twice its margin. */
	public static boolean useExtraTopMargin;
}
