/*
 * Tests DateFormatter's calendar-day helpers, the failure values of NumberParser and
 * UnitConverter's metric and imperial conversions. setUp pins the default locale to English and
 * the zone to London, and tearDown puts the earlier defaults back. That pinning fixes both the day
 * boundaries and the "Mon" and "Jan" text. The helper at builds instants in the default zone, so
 * it only gives the intended times once setUp has run.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Calendar-day arithmetic, parse failures and unit conversions the screens rest on. */
public class HelperRulesTest {
	/**
	 * JUnit makes a new instance for each test, so these capture the JVM-wide defaults before
	 * setUp replaces them, and tearDown can restore them for later tests.
	 */
	private final Locale locale = Locale.getDefault();
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void setUp() {
		// English is needed so that the EEE and MMM patterns read and write "Mon" and "Jan".
		Locale.setDefault(Locale.ENGLISH);
		// Summer time starts on 31 Mar 2024 here, so one of the spans below is an hour short.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
	}

	@After
	public void tearDown() {
		Locale.setDefault(locale);
		TimeZone.setDefault(zone);
	}

	private static long at(int year, int month, int day, int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		// Without clear the seconds and milliseconds of the current time would carry over, and the
		// exact-millisecond assertions below would fail.
		calendar.clear();
		// Calendar months are zero-based, so month is given one-based here and shifted down.
		calendar.set(year, month - 1, day, hour, minute);
		return calendar.getTimeInMillis();
	}

	@Test
	public void daysBetweenCountsCalendarDaysInEitherOrder() {
		long newYearsEve = at(2023, 12, 31, 23, 30);
		long newYear = at(2024, 1, 1, 0, 30);
		// These instants are only one hour apart, yet they count as one day, so daysBetween
		// compares calendar dates rather than 24-hour spans.
		assertEquals(1, DateFormatter.daysBetween(newYearsEve, newYear));
		assertEquals(1, DateFormatter.daysBetween(newYear, newYearsEve));
		// 2024 is a leap year: 31 Jan to 1 Mar is 30 days.
		assertEquals(30, DateFormatter.daysBetween(at(2024, 1, 31, 20, 0), at(2024, 3, 1, 8, 0)));
		assertEquals(30, DateFormatter.daysBetween(at(2024, 3, 1, 8, 0), at(2024, 1, 31, 20, 0)));
		// These two midnights are 71 hours apart, and 71 divided by 24 truncates to 2, yet the
		// expected answer is 3 calendar days.
		assertEquals(3, DateFormatter.daysBetween(at(2024, 3, 30, 0, 0), at(2024, 4, 2, 0, 0)));
		// Nearly 24 hours apart, but on the same date, so the result is 0.
		assertEquals(0, DateFormatter.daysBetween(at(2024, 5, 5, 0, 1), at(2024, 5, 5, 23, 59)));
	}

	@Test
	public void dayComparisonsAndAddDaysFollowTheCalendar() {
		Date lateEve = new Date(at(2023, 12, 31, 23, 59));
		Date earlyNewYear = new Date(at(2024, 1, 1, 0, 0));
		// 23:59 and 00:00 are a minute apart but on different dates, so they are not the same day.
		assertFalse(DateFormatter.isSameDay(lateEve, earlyNewYear));
		assertTrue(DateFormatter.isSameDay(lateEve, new Date(at(2023, 12, 31, 0, 0))));
		assertTrue(DateFormatter.isAfterDay(earlyNewYear, lateEve));
		assertFalse(DateFormatter.isAfterDay(lateEve, earlyNewYear));
		// A later time on the same date is not after by day; the check is strict on dates.
		assertFalse(DateFormatter.isAfterDay(lateEve, new Date(at(2023, 12, 31, 0, 0))));

		// One day later keeps the time of day and crosses the year end.
		assertEquals(at(2024, 1, 1, 23, 59), DateFormatter.addDays(lateEve, 1).getTime());
		assertEquals(at(2024, 2, 29, 10, 0), DateFormatter.addDays(new Date(at(2024, 2, 28, 10, 0)), 1).getTime());
		// Across the clock change the time of day stays.
		assertEquals(at(2024, 4, 1, 10, 0), DateFormatter.addDays(new Date(at(2024, 3, 30, 10, 0)), 2).getTime());
		// A negative count moves back, here from 2 Jan over the year end.
		assertEquals(at(2023, 12, 31, 23, 59), DateFormatter.addDays(new Date(at(2024, 1, 2, 23, 59)), -2).getTime());
	}

	@Test
	public void parseReadsDateTextAndFailsAtOrBelowZero() {
		assertEquals(at(2024, 1, 1, 0, 0), DateFormatter.parse("Mon, 1 Jan 2024", "EEE, d MMM yyyy"));
		// 15:00 still formats as the same date because the pattern has no time fields.
		assertEquals("Mon, 1 Jan 2024", DateFormatter.format(at(2024, 1, 1, 15, 0), "EEE, d MMM yyyy"));
		// Unparseable text, including the word "null", gives a value of zero or less instead of
		// throwing.
		assertTrue(DateFormatter.parse("null", "EEE, d MMM yyyy") <= 0);
		assertTrue(DateFormatter.parse("", "EEE, d MMM yyyy") <= 0);

		assertEquals(7, NumberParser.parseInt("07"));
		// -1 is the failure value, given both for empty text and for a decimal.
		assertEquals(-1, NumberParser.parseInt(""));
		assertEquals(-1, NumberParser.parseInt("5.5"));
		assertEquals(52.5, NumberParser.parseDouble("52.5"), 0);
		assertTrue(NumberParser.parseDouble("") < 0);
		assertTrue(NumberParser.parseDouble("1.6.3") < 0);
	}

	@Test
	public void unitConversionsRoundTripAndRejectBadInput() {
		// The unit suffix and the spaces before it are stripped, leaving only the number.
		assertEquals("52.5", UnitConverter.normalizeDecimalString("52.5 Kg"));
		assertEquals("1.63", UnitConverter.normalizeDecimalString("1.63  M"));
		// Roughly 52.5 × 2.2046 = 115.74; lbsToKg must invert this to within 0.01.
		assertEquals(115.74, UnitConverter.kgToLbs(52.5), 0.01);
		assertEquals(52.5, UnitConverter.lbsToKg(115.74), 0.01);
		// A negative failure value from parsing stays negative after conversion, so callers can
		// check the sign after converting.
		assertTrue(UnitConverter.kgToLbs(NumberParser.parseDouble("")) < 0);
		assertTrue(UnitConverter.lbsToKg(NumberParser.parseDouble("x")) < 0);

		// 163 / 2.54 = 64.17 inches, which is 5 feet 4 inches.
		assertArrayEquals(new int[]{5, 4}, UnitConverter.cmToFeetInches(163));
		// 152 / 2.54 = 59.84 inches, which rounds to 60, or 5 feet 0; truncating would give 4 feet
		// 11.
		assertArrayEquals(new int[]{5, 0}, UnitConverter.cmToFeetInches(152));
		// "" parses negative, and scaled to centimetres it yields negative feet.
		assertTrue(UnitConverter.cmToFeetInches((int) (NumberParser.parseDouble("") * 100.0f))[0] < 0);
		assertArrayEquals(new String[]{"5", "4"}, UnitConverter.splitFeetInches("5 feet 4 inches"));
		// 64 inches × 2.54 = 162.56, which rounds to 163; 60 × 2.54 = 152.4 gives the 152 below.
		assertEquals(163, UnitConverter.feetInchesToCm(5, 4));
		assertEquals(152, UnitConverter.feetInchesToCm(5, 0));
		// Negative inches are rejected with a negative result.
		assertTrue(UnitConverter.feetInchesToCm(5, -1) < 0);
	}
}
