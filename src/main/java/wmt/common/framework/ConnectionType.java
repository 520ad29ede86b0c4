/*
 * Fixed set of connection kinds, each with a label, a port direction and a side code. Excess and
 * wayside-side kinds point to their base kind as parent. Instances print and compare by label
 * only.
 */
package wmt.common.framework;

import java.math.BigDecimal;

import unnamed.Preconditions;

/**
 * Kinds of connection, grouped by port direction. The east and west excess variants refer to
 * their parent type.
 */
public final class ConnectionType implements Comparable {

  private final static BigDecimal HALF_RATIO = BigDecimal.valueOf(5L,1); //0.5f
  private final static BigDecimal FULL_RATIO = BigDecimal.valueOf(10L,1); //1f;

  /**
   * STANDARD and RING are both MAIN base kinds without a parent.
   */
  public static final ConnectionType STANDARD = new ConnectionType("Standard", PortDirection.MAIN, 0, null,HALF_RATIO);
  public static final ConnectionType RING = new ConnectionType("Ring", PortDirection.MAIN, 0, null,FULL_RATIO);
  public static final ConnectionType RING_EXCESS_EAST = new ConnectionType("RingExcessEast", PortDirection.MAIN, 1, RING,HALF_RATIO);
  public static final ConnectionType RING_EXCESS_WEST = new ConnectionType("RingExcessWest", PortDirection.MAIN, 2, RING,HALF_RATIO);

  public static final ConnectionType AUXILIARY = new ConnectionType("Auxiliary", PortDirection.AUXILIARY, 0, null,HALF_RATIO);
  public static final ConnectionType AUXILIARY_EXCESS_EAST = new ConnectionType("AuxiliaryExcessEast", PortDirection.AUXILIARY, 1, AUXILIARY,HALF_RATIO);
  public static final ConnectionType AUXILIARY_EXCESS_WEST = new ConnectionType("AuxiliaryExcessWest", PortDirection.AUXILIARY, 2, AUXILIARY,HALF_RATIO);

  public static final ConnectionType WAYSIDE= new ConnectionType("Wayside", PortDirection.WAYSIDE, 0, null,HALF_RATIO);
  public static final ConnectionType WAYSIDE_EAST = new ConnectionType("WaysideEast", PortDirection.WAYSIDE, 1, WAYSIDE,HALF_RATIO);
  public static final ConnectionType WAYSIDE_WEST = new ConnectionType("WaysideWest", PortDirection.WAYSIDE, 2, WAYSIDE,HALF_RATIO);

  static {
    ConnectionType[] roots = {STANDARD,AUXILIARY,WAYSIDE};
  }

  private final String label;
  private final PortDirection category;
  /**
   * 0 for a base kind, 1 for an east variant, 2 for a west variant; the two isExcess tests read
   * only this code.
   */
  private final int side;
  private ConnectionType parent;


  private ConnectionType(final String labelKey, final PortDirection category, int side, ConnectionType parent,BigDecimal ratio) {
    Preconditions.checkNoNulls(labelKey, category,ratio);
    this.label = labelKey;
    this.category = category;
    this.side = side;
    this.parent = parent;
  }



  public final PortDirection getCategory() {
    return category;
  }



  
  @Override
  public String toString() {
    return "ConnectionType." + this.label;
  }


  public boolean isExcessEast() {
    return this.side == 1;
  }

  public boolean isExcessWest() {
    return this.side == 2;
  }


  /**
   * A base kind is its own parent. Example: RING_EXCESS_EAST gives RING, and RING gives RING.
   */
  public ConnectionType getParent() {
    return this.parent == null ? this : this.parent;
  }

  /**
   * Orders by label string, so "Auxiliary" precedes "Ring", which precedes "Standard"; a
   * non-ConnectionType argument raises ClassCastException.
   */
  public int compareTo(Object o) {
    ConnectionType other = (ConnectionType) o;
    return this.label.compareTo(other.label);
  }
}
