package wmt.common.components;

import java.util.Date;

import wmt.common.sensormodels.SensorUnit;

/** 
 * A type of ModelFilter which limits the listing based on a date range.
 */
public final class DateRangeFilter extends ModelFilter
{ 
	/**
	 * A null bound leaves that side of the range open.
	 */
	private Date startDate = null;
	private Date endDate = null;

	/**
	 * Constructor for DateRangeFilter.
	 * @param dateKey
	 */
	public DateRangeFilter(String dateKey)
	{
		super(dateKey);
	}

	/**
	 * Constructor for DateRangeFilter.
	 * @param dateKey
	 */
	public DateRangeFilter(String dateKey, Date start, Date end)
	{
		super(dateKey);
		this.setRange(start, end);
	}

	/**
	 * Method to set the start and enddate range. When set, the filter only checks
	 * for sensor data within the range.
	 * @param start     Date
	 * @param end       Date
	 */
	public final void setRange(Date start, Date end)
	{
		// When both bounds are given, start must be strictly before end, so equal dates are
		// rejected. A rejected call leaves the current range unchanged.
		if (start != null && end != null &&
			start.compareTo(end) >= 0 )
		{
			throw new IllegalArgumentException("Start date less than or equal to end date!");
		}
		
		boolean changed = false;
		
		// Covers null to a date, and a date to another date or to null. Passing the current values
		// fires nothing.
		if ((startDate == null && start != null) ||
			(startDate != null && !startDate.equals(start)))
		{
			startDate = start;
			changed = true;
		}
		if ((endDate == null && end != null) ||
			(endDate != null && !endDate.equals(end)))
		{
			endDate = end;
			changed = true;
		}
		
		if (changed)
		{
			fireModelChanged();
		}
	}
	
	/* (non-Javadoc)
	 * @see wmt.common.components.ModelFilter#accepts(wmt.common.sensormodels.SensorUnit)
	 */
	public final boolean accepts(SensorUnit curUnit)
	{
		Date sensorTime = curUnit.getConfig().getTimestamp();
		boolean accepted = true;
		
		// Both bounds are inclusive: with 10:00 to 12:00, timestamps 10:00 and 12:00 pass and
		// 12:01 fails. Date.compareTo throws NullPointerException for a null timestamp once a
		// bound is set.
		if ((startDate != null ) &&
			(startDate.compareTo(sensorTime) > 0))
		{
			accepted = false;
		}
		else if ((endDate != null) &&
				 (endDate.compareTo(sensorTime) < 0))
		{
			accepted = false;
		}
		
		return accepted;
	}
}
