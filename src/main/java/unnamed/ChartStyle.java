package unnamed;

import java.awt.Color;
import java.util.Calendar;

/**
* A display style of a time chart
* 
**/
public interface ChartStyle
{
	/**
	 * The base style
	 */
	static final ChartStyle BASE = new DayPeriod(false, null, null);

	/**
	 * The alternate style, based on BASE
	 */
	static final ChartStyle ALTERNATE = new DayPeriod(true, BASE, null);

	/**
	 * A style wrapping ALTERNATE
	 */
	static final ChartStyle WRAPPED = new WeekendDayRule(ALTERNATE);

	/**
	 * The default style
	 */
	static final ChartStyle DEFAULT = createDefault();

	/**
	 * Interface fields are initialized in textual order. Each span style links to the one declared
	 * just above it, and DEFAULT reads BASE, WRAPPED and ALTERNATE. Moving a declaration above its
	 * dependency would pass null.
	 */
	static final ChartStyle TWELVE = new SpanStyle(12, DEFAULT);

	static final ChartStyle SIX = new SpanStyle(6, TWELVE);
	
	static final ChartStyle THREE = new SpanStyle(3, SIX);
	
	static final ChartStyle ONE = new SpanStyle(1, THREE);

	static final ChartStyle FIFTEEN_SECOND = new FifteenSecondTrigger();

	/** The styles of a history view's two charts (the main one and the compact one): both the default. */
	static final ChartStyle PLAIN = DEFAULT;

	static final ChartStyle STACKED = DEFAULT;

	/**
	 * Always true; its initializer creates an EmptyDayPeriod
	 */
	static final boolean supported = checkSupported();

	/**
	 * Creates the default chart style
	 * 
	 * @return the default chart style
	 */
	static ChartStyle createDefault()
	{
		new DayPeriod(false, BASE, BASE);
		// Only this second period is returned, and it becomes DEFAULT.
		return new DayPeriod(true, WRAPPED, ALTERNATE);
    } // of ChartStyle.createDefault

	/**
	 * Creates an EmptyDayPeriod and returns true
	 * 
	 * @return always true
	 */
	static boolean checkSupported()
	{
		new EmptyDayPeriod();

		return (true);

	} // of ChartStyle.checkSupported

	/**
	 * Returns whether the specified date is in the active view
	 * 
	 * @param date
	 *            the date to test
	 * @return whether the specified date is active
	 */
	boolean isBoundary(Calendar date);

	/**
	 * Returns the color of the active traces
	 * 
	 * @return the color
	 */
	Color getColor();

	/**
	 * Returns the next view in the sequence
	 * 
	 * @return the next view
	 */
	ChartStyle getNext();

	/**
	 * Returns the previous view in the sequence
	 * 
	 * @return the previous view
	 */
	ChartStyle getPrevious();

	/**
	 * Returns the display value of the specified date
	 * 
	 * @param date
	 *            the date to format
	 * @return the formatted date
	 */
	String getLabel(Calendar date);

	/**
	 * Returns the duration of this view
	 * 
	 * @return the duration
	 */
	public long getDuration();

} // of ChartStyle
