/*
 * Orders alarm entries by the times they report against a reference time, with
 * AlarmTime.access$700 as the pairwise comparison.
 */
package unnamed;

import java.util.Comparator;

final class AlarmComparator
  implements Comparator
{
  private final AlarmTime reference;

  public AlarmComparator(AlarmTime ref)
  {
    this.reference = ref;
  }

  public final int compare(Object o1, Object o2)
  {
    AlarmEntry entry1 = (AlarmEntry)o1;
    AlarmEntry entry2 = (AlarmEntry)o2;

    AlarmTime ts1 = entry1.getTime(this.reference);
    AlarmTime ts2 = entry2.getTime(this.reference);

    // When both times share the reference's source, a time t with access$700(reference, t) > 0
    // sorts before one without. Within each of those groups the order is reversed, because ts2 is
    // compared against ts1.
    if ((isReference(ts1)) && 
      (isReference(ts2))) {
      if (AlarmTime.access$700(this.reference, ts1) > 0) { if (AlarmTime.access$700(this.reference, ts2) > 0) return AlarmTime.access$700(ts2, ts1); return -1; }
      if (AlarmTime.access$700(this.reference, ts2) > 0) return 1; return AlarmTime.access$700(ts2, ts1);
    }

    // When neither time shares the source, the plain order access$700(ts1, ts2) applies.
    if (!isReference(ts1) && !isReference(ts2))
    {
      return AlarmTime.access$700(ts1, ts2);
    }if (isReference(ts1))
    {
      // Only ts1 shares the source, so it is measured against the reference rather than against
      // ts2.
      return AlarmTime.access$700(ts1, this.reference);
    }

      return AlarmTime.access$700(this.reference, ts2);
  }

  /**
   * An identity test on getSource, not equals.
   */
  private boolean isReference(AlarmTime t) {
     if (this.reference.getSource() == t.getSource()) return true; return false;
  }
}
