package wmt.common.components;

import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.TimeFormat;
import unnamed.ColumnWindowModel;

import wmt.common.framework.ZonedDate;

final class TimeColumnModel extends ColumnWindowModel
{
	private TimelineTable table;

	TimeColumnModel(TimelineTable tableModel)
	{
		table = tableModel;
	} // end of TimeColumnModel()

	public final Object getValueAt(int rowIndex, int columnIndex)
	{
		return getItem(columnIndex);
	} // end of getValueAt()

	private TimelineColumn getItem(int columnIndex)
	{
		// Columns in this window are offset by getFirstColumn() to reach the absolute column in
		// the timeline table.
		columnIndex += getFirstColumn();

		return table.columns.getColumn(columnIndex);
	} // end of getItem()

	public final String getColumnName(int columnIndex)
	{
		ZonedDate time;
		String result = "";
		TimelineColumn item;

		if ((item = getItem(columnIndex)) != null)
		{
			if ((time = item.getTime()) != null)
			{
				// The first column, and every column when the period type is 2, shows the full
				// date. Other columns label only whole hours, so 14:00 shows "14:00" and 14:15
				// shows "-".
				if (columnIndex == 0 || table.periodType == 2)
					result = TimeFormat.format(time.getDate(), "dd-MMM-yy", time.getTimeZone(), false);
				else
				{
					// The stamp's own time zone is used so that the minute check agrees with the
					// formatted time.
					Calendar calendar = new GregorianCalendar(time.getTimeZone());

					calendar.setTime(time.getDate());

					if (calendar.get(Calendar.MINUTE) == 0)
						result = TimeFormat.format(time.getDate(), "HH:mm", time.getTimeZone(), false);
					else
						result = "-";
				} // end of if
			} // end of if
		} // end of if
		else
			result = "";

		return result;
	} // end of getColumnName()
} // end of TimeColumnModel class
