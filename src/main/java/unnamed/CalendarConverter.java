package unnamed;

import java.util.Calendar;

public final class CalendarConverter implements CalendarProvider {
  /**
   * The item at index must be a TimedItem or a ClassCastException is thrown.
   */
  @Override
  public final Calendar getCalendar(ItemSource model, int index) {
    return ((TimedItem) model.getItem(index)).getTimestamp().toCalendar();
  }
}
