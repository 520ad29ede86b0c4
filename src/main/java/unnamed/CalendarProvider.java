/*
 * Interface that yields a Calendar for a source and an integer.
 */
package unnamed;

import java.util.Calendar;

public interface CalendarProvider {
	Calendar getCalendar(ItemSource source, int intValue);
}
