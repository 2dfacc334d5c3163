package unnamed;

/**
 * Marks of one calendar cell: today, the period and fertile ranges and ovulation.
 */
public class DayStyle {
	public boolean today, periodStart, periodDay, periodEnd, fertileStart, fertileDay, fertileEnd, ovulation;
}
