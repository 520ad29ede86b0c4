package wmt.common.components;

/**
 * A value of one period of a timeline with its low and high over the period (such as the received
 * signal level's minimum, value and maximum).
 */
public interface TimelineHighLowValueInterface
{
	double getMin();

	double getMax();

	double getValue();

	/** Whether the period holds a value. */
	boolean isValid();
}
