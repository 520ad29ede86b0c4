/*
 * Supplies a set of counter definitions and a count of them.
 */
package wmt.common.sensormodels;

public abstract interface CounterSource {
  public abstract CounterDefinition[] getCounters();
  
  public abstract int getCount();
}
