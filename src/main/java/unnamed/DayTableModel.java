package unnamed;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

/**
 * The days of the calendar's month as a table of weeks: a column a weekday (from the calendar's
 * first day of the week, named in the locale), a row a week, each cell the day of the month or
 * null. It reads the calendar it was given each time, so refresh shows a changed month or year.
 */
final class DayTableModel extends AbstractTableModel
{
    private final Calendar calendar;
    private final String[] dayNames;

    DayTableModel(Calendar calendar, Locale locale)
    {
        this.calendar = calendar;
        dayNames = new DateFormatSymbols(locale).getShortWeekdays();
    }

    public int getRowCount()
    {
        return 6;
    }

    public int getColumnCount()
    {
        return 7;
    }

    public String getColumnName(int column)
    {
        return dayNames[(calendar.getFirstDayOfWeek() - 1 + column) % 7 + 1];
    }

    public Class getColumnClass(int column)
    {
        return Integer.class;
    }

    public Object getValueAt(int row, int column)
    {
        if (row < 0 || column < 0)
            return null;
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int offset = (first.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        int day = row * 7 + column - offset + 1;
        return day >= 1 && day <= first.getActualMaximum(Calendar.DAY_OF_MONTH) ? Integer.valueOf(day) : null;
    }

    void refresh()
    {
        fireTableDataChanged();
    }
}
