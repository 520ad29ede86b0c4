/*
 * getValue, getNextValue and getPreviousValue all read the held ZonedDate and ignore the value
 * stored by SpinnerDateModel. From the parent, only the calendar field and the optional start and
 * end bounds are used. setValue swaps the date inside the ZonedDate and notifies listeners only
 * when the date actually changes.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.SpinnerDateModel;

import wmt.common.framework.ZonedDate;

/**
 * Spinner model backed by a ZonedDate, so stepping follows that value's own time zone.
 */
public final class DateTimeSpinnerModel extends SpinnerDateModel {

  private ZonedDate dateTime;

  public DateTimeSpinnerModel(final ZonedDate dateTime) {
    super();
    // A null argument falls back to the current time in the JVM's default time zone.
    if (dateTime == null) {
      this.dateTime = new ZonedDate(new Date(System.currentTimeMillis()),
                                                   TimeZone.getDefault());
    }
    else {
      this.dateTime = dateTime;
    }


  }

  public final Object getNextValue() {
    // Adds one unit of the calendar field in the ZonedDate's zone. For example, with DAY, 10:00
    // becomes 10:00 on the next day in that zone.
    final Calendar cal = Calendar.getInstance(this.dateTime.getTimeZone());
    cal.setTime(this.dateTime.getDate());
    cal.add(super.getCalendarField(), 1);
    final Date next = cal.getTime();
    // A step past the end returns null, which JSpinner treats as having no next value. A step
    // landing exactly on the end is allowed.
    if ((super.getEnd() != null) && (super.getEnd().compareTo(next) < 0)) {
      return null;
    }

    return next;
  }

  public final Object getPreviousValue() {

    final Calendar cal = Calendar.getInstance(this.dateTime.getTimeZone());
    cal.setTime(this.dateTime.getDate());
    cal.add(super.getCalendarField(), -1);
    final Date previous = cal.getTime();

    // A step before the start returns null; landing exactly on the start is allowed.
    if ((super.getStart() != null) && (super.getStart().compareTo(previous) > 0)) {
      return null;
    }

    return previous;
  }

  /**
   * This is null only after setDateTime(null).
   */
  public final Object getValue() {
    if (this.dateTime == null) {
      return null;
    }
    else {
      return this.dateTime.getDate();
    }
  }

  public final void setValue(final Object value) {
    // Throws for any value that is not a Date, or when the held ZonedDate is null. An equal date
    // changes nothing and fires no event.
    if ((this.dateTime == null) || (!(value instanceof Date))) {
      throw new IllegalArgumentException("null value");
    }
    else {
      if (!this.dateTime.getDate().equals(value)) {
        System.out.println("SpinnerDateTimeModel.setValue " + ((Date) value).getTime());
        this.dateTime = this.dateTime.withDate((Date) value);
        fireStateChanged();
      }
    }
  }

  /**
   * Accepts null and always fires a change. After a null, setValue throws until a non-null
   * ZonedDate is set again.
   */
  public final void setDateTime(final ZonedDate dateTime) {

    this.dateTime = dateTime;
    fireStateChanged();
  }

  public final ZonedDate getDateTime() {
    return this.dateTime;
  }

}
