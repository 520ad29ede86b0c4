/*
 * Row filter that accepts a record only when neither its modulation power code nor its modulation
 * type code maps to a known value.
 */
package unnamed;

final class DefaultProtectionPredicate implements RowFilter
{
	DefaultProtectionPredicate(final LinkSettingsFactory factory)
	{
	}

	@Override
	public final boolean matches(final Record row)
	{
		final DecimalValue mp = (DecimalValue)row.get(Attributes2.MODULATION_POWER);
		final DecimalValue mt = (DecimalValue)row.get(Attributes2.MODULATION_TYPE);

		ModulationPower mpower;
		ModulationType mtype;

		// Any exception thrown inside this try, such as from a null cell, is caught and the value
		// becomes UNKNOWN. The casts above sit outside the try.
		try
		{
			mpower = (ModulationPower)ModulationPower.BY_CODE.valueAt(mp.intValue());
		}
		catch (Exception e)
		{
			mpower = ModulationPower.UNKNOWN;
		}

		try
		{
			mtype = (ModulationType)ModulationType.BY_CODE.valueAt(mt.intValue());
		}
		catch (Exception e)
		{
			mtype = ModulationType.UNKNOWN;
		}

		// The row matches only when both lookups end as UNKNOWN.
		return mtype == ModulationType.UNKNOWN && mpower == ModulationPower.UNKNOWN;
	}
}
