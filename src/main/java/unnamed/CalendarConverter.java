package unnamed;

import java.util.Calendar;

public final class CalendarConverter implements CalendarProvider {
  /**
   * The item at index must be a PeriodEntry or a ClassCastException is thrown.
   */
  @Override
  public final Calendar getCalendar(ItemSource model, int index) {
    return ((wmt.common.components.PeriodEntry) model.getItem(index)).getTimestamp().toCalendar();
  }
}
