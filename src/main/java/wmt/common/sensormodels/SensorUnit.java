/*
 * Describes one event entry for a component: its event definition, component context, name, zoned
 * date, indexes, optional suffix, key and order. A provisioning state is fixed at construction,
 * and activate is its only later change, from PENDING to ACTIVE. The state and the event
 * identifier decide a kind code and the reported severity, and the trailing getters expose the
 * same data under a second set of names.
 */
package wmt.common.sensormodels;

import unnamed.Preconditions;
import unnamed.TextUtil;

import wmt.common.framework.EventOID;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ZonedDate;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.ProvisionState;
import wmt.common.framework.Severity;

public final class SensorUnit {
  private final EventDefinition model;
  private final ComponentContext subslot;
  private final String name;
  private final ZonedDate config;
  private String suffix;
  private final int index;
  private final int subIndex;
  private final int kind;
  private ProvisionState state = ProvisionState.NONE;
  private final String key;
  private final int order;
  private static final EventOID EVENT_OID = new EventOID("2.1");

  public SensorUnit(EventDefinition model, ComponentContext subslot, String name, boolean provisioned, String portId, ZonedDate config, int index, int subIndex, String suffix, String key, int order) {
    // key and suffix are not checked, so key may be null.
    Preconditions.checkNoNulls(new Object[] {model, subslot, name, portId, config});
    // index must be 0 or more; subIndex must be 0 or more or exactly -1, so -2 is rejected.
    if((index < 0) || ((subIndex < 0) && (subIndex != -1))) {
      throw new IllegalArgumentException();
    } else {
      this.model = model;
      this.subslot = subslot;
      this.key = key;
      this.name = name;
      // Stores config.clone() rather than the caller's object, and getConfig returns that stored
      // clone.
      this.config = (ZonedDate)config.clone();
      this.index = index;
      this.subIndex = subIndex;
      // A null or empty suffix is stored as null, but setSuffix stores whatever it is given.
      this.suffix = ((suffix != null) && (suffix.length() >= 1)) ? suffix : null;
      this.order = order;
      // A CRITICAL event gets NONE even when provisioned; otherwise provisioned gives PENDING and
      // not provisioned gives IDLE.
      if(this.model.getSeverity() == Severity.CRITICAL) {
        state = ProvisionState.NONE;
      } else if(provisioned) {
        state = ProvisionState.PENDING;
      } else {
        state = ProvisionState.IDLE;
      }
      // IDLE gives 1 before the identifier is checked; otherwise an identifier equal to 2.1 gives
      // 3, one that ComponentType.isEventOid accepts gives 2, and any other gives 0.
      kind = (state == ProvisionState.IDLE) ? 1 : ((model.getOid().equals(EVENT_OID)) ? 3 : (ComponentType.isEventOid(model.getOid()) ? 2 : 0));
    }
  }
  
  public final EventOID getEventOid() {
    return model.getOid();
  }
  
  public final String getModelName() {
    return model.getName();
  }
  
  public final Severity getLevel() {
    // IDLE entries report WARNING whatever the event's own severity is.
    return (state == ProvisionState.IDLE) ? Severity.WARNING : model.getSeverity();
  }
  
  public final int getIndex() {
    return index;
  }
  
  public final int getSubIndex() {
    return subIndex;
  }
  
  public final String getDisplayName() {
    // An empty subslot id returns the name unchanged. Subslot a or b adds the prefix ODU 1 or ODU
    // 2, and a leading ODU word is dropped from the name and the rest is capitalized, so ODU link
    // in subslot b becomes ODU 2 plus the capitalized link.
    if(subslot.getSubslotId().equals("")) {
      return name;
    } else {
      StringBuffer buf = new StringBuffer();
      String subslotId = subslot.getSubslotId();
      String prefix;
      if(subslotId.equals("a")) {
        prefix = "ODU 1 ";
      } else if(subslotId.equals("b")) {
        prefix = "ODU 2 ";
      } else {
        assert false : "unknown subslot id " + subslotId;
        prefix = "";
      }
      buf.append(prefix).append(name.startsWith("ODU ") ? TextUtil.capitalize(name.substring(4, name.length())) : name);
      return buf.toString();
    }
  }
  
  public final ZonedDate getConfig() {
    return config;
  }
  
  public final boolean hasSuffix() {
    return (suffix != null) && (!suffix.equals(""));
  }
  
  public final String getSuffix() {
    return !hasSuffix() ? null : suffix;
  }
  
  public final ProvisionState getState() {
    return state;
  }
  
  public final int getKind() {
    return kind;
  }
  
  public final void activate() {
    if(state == ProvisionState.PENDING) {
      state = ProvisionState.ACTIVE;
    } else {
      throw new IllegalStateException();
    }
  }
  
  public final String toString() {
    return model.getName();
  }
  
  public final String getKey() {
    return key;
  }
  
  public final void setSuffix(String suffix) {
    this.suffix = suffix;
  }
  
  public final int getOrder() {
    return order;
  }
  
  public final ComponentContext getComponent() {
    return subslot;
  }

  // The names the event log export (EventLogExporter) reads an entry by.
  public final ZonedDate getTimestamp() { return getConfig(); }
  public final ComponentContext getLocation() { return getComponent(); }
  public final EventOID getOid() { return getEventOid(); }
  public final Severity getSeverity() { return getLevel(); }
  public final String getName() { return getModelName(); }
  public final String getNotes() { return getSuffix(); }
  public final String getEntryText() { return getDisplayName(); }
  public final int getOrdinal() { return getOrder(); }
  public final String getDetails() { return getKey(); }
}
