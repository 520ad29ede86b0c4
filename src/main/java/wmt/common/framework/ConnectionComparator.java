/*
 * Sorts circuit components by the index of their STANDARD connectable and breaks ties with their
 * own compareTo; a non-component first argument always comes first.
 */
package wmt.common.framework;

import java.util.Comparator;

import unnamed.CircuitComponent;

/**
 * Orders circuit components by the index of their standard connection, then by their natural order.
 */
final class ConnectionComparator implements Comparator {
  public int compare(final Object o1, final Object o2) {
    if (!(o1 instanceof CircuitComponent)) {
      return -1;
    }
    if (!(o2 instanceof CircuitComponent)) {
      return 1;
    }
    CircuitComponent c1 = (CircuitComponent) o1;
    CircuitComponent c2 = (CircuitComponent) o2;
    int n1 = c1.getCircuitConnectable(ConnectionType.STANDARD).getIndex();
    int n2 = c2.getCircuitConnectable(ConnectionType.STANDARD).getIndex();
    // Example: indexes 3 and 5 give -1, so the first component sorts earlier.
    if (n1 > n2) {
      return 1;
    } else if (n1 < n2) {
      return -1;
    } else {
      return c1.compareTo(c2);
    }
  }
}
