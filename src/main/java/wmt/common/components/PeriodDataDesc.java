/*
 * Value key pairing a PeriodDataType with a SwitchRole, usable in hash-based collections. Equality
 * compares both fields by reference, and hashCode sums the two hashes, so equal descriptors always
 * hash alike. Both fields must be non-null for hashCode to work.
 */
package wmt.common.components;

//------------------------------------------------------------------------------
public final class PeriodDataDesc
//------------------------------------------------------------------------------
{
	private final SwitchRole period;
	private final PeriodDataType dataKind;

	//------------------------------------------------------------------------------
	public PeriodDataDesc(PeriodDataType dataKind, SwitchRole period)
	//------------------------------------------------------------------------------
	{
		this.dataKind = dataKind;
		this.period = period;
	} // end of PeriodDataDesc()

	//------------------------------------------------------------------------------
	public final boolean equals(Object obj)
	//------------------------------------------------------------------------------
	{
		if (this == obj)
			return true;

		if (!(obj instanceof PeriodDataDesc))
			return false;

		PeriodDataDesc other = ((PeriodDataDesc)obj);

		// Reference comparison: two descriptors are equal only when they hold the very same type
		// and role instances.
		if (dataKind == other.dataKind && period == other.period)
			return true;

		return false;
	} // end of equals()

	//------------------------------------------------------------------------------
	public final int hashCode()
	//------------------------------------------------------------------------------
	{
		// Addition makes the hash symmetric in the two fields, which equals does not need to match
		// since it compares them separately.
		return dataKind.hashCode() + period.hashCode();
	} // end of hashCode()

	//------------------------------------------------------------------------------
	public final String toString()
	//------------------------------------------------------------------------------
	{
		return "PeriodDataDesc " + dataKind + "." + period;
	} // end toString()
} // end of PeriodDataDesc class
