package wmt.common.components;

/**
 * The kind of period data of the received signal level (PeriodRslData).
 */
final class RslPeriodDataType extends PeriodDataType
{
	RslPeriodDataType()
	{
		super("Received Signal Level");
	}
}
