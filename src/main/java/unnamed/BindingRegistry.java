/*
 * Keeps a map from Destination to an optional ThresholdCondition, where a key with a null value is
 * a destination registered without a condition. Most mutators mark the component changed; refresh
 * and setFilter do not. setFilter stores a condition only when its single event id resolves,
 * through the Registry, to a definition whose OID equals this registry's event. getBindings
 * reports that event's definition only for destinations that hold a non-null condition.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.EventOID;

public final class BindingRegistry extends wmt.common.framework.ServiceComponent implements PortDataSource, PortDescriptorSource {

  private Map assignments = new HashMap();
  private final EventOID event;
  private Registry services;

  /**
   * The same Registry registered here as a dependency is later used to resolve event ids and
   * definitions.
   */
  public BindingRegistry(final wmt.common.framework.ServiceDescriptor type, final Registry services, final EventOID event) {
    super(type);
    this.services = services;
    this.event = event;
    addServiceDependencies(services);
  }

  public final void setDescriptor(final Destination endpoint, final wmt.common.framework.ThresholdCondition filter) {
    assignments.put(endpoint, filter);
    setChanged(true);
  }

  public final wmt.common.framework.ThresholdCondition getDescriptor(final Destination dest) {
    return (wmt.common.framework.ThresholdCondition) assignments.get(dest);
  }

  /**
   * This overwrites any existing condition with null, so registering a destination that is already
   * present clears its condition.
   */
  public final void register(final Destination endpoint) {
    assignments.put(endpoint, null);
    setChanged(true);
  }

  public final void unregister(final Destination dest) {
    assignments.remove(dest);
    setChanged(true);
  }

  /**
   * Same effect as register: the destination stays and any condition is cleared.
   */
  public final void notifyChanged(final Destination endpoint) {
    register(endpoint);
    setChanged(true);
  }

  /** The destination stays, without a condition. */
  public final void removeDescriptor(final Destination dest) {
    notifyChanged(dest);
  }

  /** The destination's group is gone: the destination is dropped. */
  public final void reset(final Destination dest) {
    unregister(dest);
  }

  /**
   * This is the map's live key view, so it reflects later changes, and removing through it removes
   * entries.
   */
  public final Set getAll() {
    return assignments.keySet();
  }

  /**
   * A destination that is not present ends up under newEp with a null condition. Equal endpoints
   * leave both the map and the changed flag untouched.
   */
  public final void replace(final Destination oldEp,final Destination newEp) {
    if (oldEp.equals(newEp)) {
      return;
    }
    final wmt.common.framework.ThresholdCondition filter = (wmt.common.framework.ThresholdCondition) assignments.get(oldEp);
    assignments.remove(oldEp);
    assignments.put(newEp, filter);

    setChanged(true);
  }

  public final boolean contains(final Destination ep) {
    if (!assignments.containsKey(ep)) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Empties the map without setting the changed flag.
   */
  public final void refresh() {
    this.assignments.clear();
  }

  /**
   * An empty array registers ep with no condition. A single id that does not resolve to this
   * registry's event throws IllegalArgumentException. Two or more ids trip the assert when
   * assertions are on and throw otherwise. None of these paths sets the changed flag.
   */
  public final void setFilter(final Destination ep, final int[] eventIds, final wmt.common.framework.ThresholdCondition filter) {
    assert eventIds.length <= 1;
    if (eventIds.length > 0) {
      if (containsOwnEvent(eventIds) && (eventIds.length <= 1)) {
        assignments.put(ep, filter);
      }
      else {
        throw new IllegalArgumentException();
      }
    }
    else {
      // Just add, no checks against owned event, as there is none to check against
      assignments.put(ep, null);
    }
  }

  /**
   * Stops at the first id whose resolved definition has an OID equal to event.
   */
  private boolean containsOwnEvent(final int[] eventIds) {
    for (int i = 0; i < eventIds.length; i++) {
      final wmt.common.framework.EventDefinition desc = services.descriptorAt(eventIds[i]);
      if (desc.getOid().equals(event)) {
        return true;
      }
    }
    return false;
  }

  public final Iterator iterateEntries() {
    return assignments.keySet().iterator();
  }

  /**
   * A destination with no entry and one with a null condition both get an empty array.
   */
  public final wmt.common.framework.EventDefinition[] getBindings(final Destination dest) {
    if (assignments.get(dest) == null) {
      return new wmt.common.framework.EventDefinition[0];
    }
    else {
      return new wmt.common.framework.EventDefinition[] {services.findDefinition(event)};
    }
  }

  public final wmt.common.framework.ThresholdCondition getFilter(final Destination dest) {
    return (wmt.common.framework.ThresholdCondition) assignments.get(dest);
  }
}
