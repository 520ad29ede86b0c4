/*
 * Lays counters out at running offsets: each added counter gets the current offset, which then
 * moves on by that counter's width. From start 0, two counters of width 8 get 0 and 8, leaving the
 * offset at 16.
 */
package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.List;

public final class CounterList {
  private List counters = new ArrayList();
  private int offset;
  
  public CounterList(int start) {
      offset = start;
  }
  
  public final void add(CounterDefinition counter) {
    counter.setIndex(offset);
    counters.add(counter);
    advance(counter.getWidth());
  }
  
  public final void advance(int delta) {
    offset += delta;
  }
  
  public final CounterDefinition[] getCounters() {
    return (CounterDefinition[])counters.toArray(new CounterDefinition[counters.size()]);
  }
}
