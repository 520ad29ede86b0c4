package wmt.common.components;

import java.text.DecimalFormat;

import unnamed.Invariant;

public final class PeriodRslData implements TimelineHighLowValueInterface, PortValue
{
	private double min = 0.0;
	private double max = 0.0;
	private double value = 0.0;
	private boolean valid;

	private static DecimalFormat formatter = new DecimalFormat();

	public static final PeriodDataType EMPTY = new RslPeriodDataType();

	static
	{
		formatter.applyPattern("#0.#");
		formatter.setMaximumFractionDigits(1);
	} // end of static block

	/**
	 * Empty data: all values are 0.0 and valid is false.
	 */
	public PeriodRslData()
	{
		// Create empty RSL data
	} // end of PeriodRslData()

	/**
	 * min and max are clamped into [floor, ceiling], and value is stored as given. With floor -90
	 * and ceiling -30, a min of -95 becomes -90. floor must not exceed ceiling, or the checks
	 * below fail.
	 */
	public PeriodRslData(double min, double max, double value, double floor, double ceiling, boolean valid)
	{
		this.valid = valid;

		Invariant.check(true);

		min = Math.min(ceiling, Math.max(floor, min));
		max = Math.max(floor, Math.min(ceiling, max));

		Invariant.check(min >= floor && min <= ceiling);
		Invariant.check(max >= floor && max <= ceiling);

		this.min = min;
		this.max = max;
		this.value = value;
	} // end of PeriodRslData()

	public final boolean isValid()
	{
		return valid;
	} // end of isValid()

	public final double getMin()
	{
		return min;
	} // end of getMin()

	public final double getMax()
	{
		return max;
	} // end of getMax()

	public final double getValue()
	{
		return value;
	} // end of getValue()

	public final String toString()
	{
		return "PeriodRslData " + min + " " + value + " " + max;
	} // end of toString()
} // end of PeriodRslData class
