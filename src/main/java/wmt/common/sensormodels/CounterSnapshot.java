/*
 * Pairs a counter definition with the index it held when the snapshot was made, and exposes the
 * definition's fields through its own getters. flatten walks an array of counter sources in order
 * and makes one snapshot per counter, so the result keeps source order and then each source's own
 * counter order.
 */
package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.Label;

public final class CounterSnapshot {
  private final CounterDefinition counter;
  private int index;

  /**
   * Copies the index and shares the same counter definition; clone relies on this.
   */
  private CounterSnapshot(CounterSnapshot toClone) {
    this(toClone.index, toClone.counter);
  }

  protected final Object clone() {
    return new CounterSnapshot(this);
  }
  
  private CounterSnapshot(int index, CounterDefinition counter) {
    this.index = index;
    this.counter = counter;
  }

  public final CounterDefinition getCounter() {
    return counter;
  }

  public final int getCounterId() {
    return counter.getWidth();
  }

  public final String getCounterName() {
    return counter.getName();
  }

  public final String getCounterDescription() {
    return counter.getDescription();
  }

  public final int getIndex() {
    return index;
  }

  public final boolean isVolatile() {
    return counter.isReportable();
  }

  public final Label getUnits() {
    return counter.getCategory();
  }

  public static CounterSnapshot[] flatten(CounterSource[] values) {
      List result = new ArrayList();
      for (int j = 0; j < values.length; ++j) {
          CounterSource next;
          CounterDefinition[] countersList = (next = values[j]).getCounters();
          for(int i = 0; i < countersList.length; ++i) {
              CounterDefinition counter = countersList[i];
              // The index is read here, so a later setIndex on the definition does not change this
              // snapshot.
              result.add(new CounterSnapshot(counter.getIndex(), counter));
          }
      }
      return (CounterSnapshot[])result.toArray(new CounterSnapshot[result.size()]);
  }
}
