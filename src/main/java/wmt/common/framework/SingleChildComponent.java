/*
 * Wraps one ConfigurableComponent so that it acts as the root of a component tree. The wrapper
 * reports the fixed ID "TERMINAL", type TERMINAL, no parent, no protection types and a constant
 * not-protected value. Nearly every other call is forwarded to the child at index 0. addFakeChild
 * appends further children, but only getPhysicalComponent and getMatchingSubComponent search them;
 * all the other forwarding methods use the first child alone.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.Accessor;
import unnamed.ColorKey;
import unnamed.ComponentKind;
import unnamed.ConstantValue;
import unnamed.ComponentIdentity;
import unnamed.ModelProvider;
import unnamed.Scope;

public final class SingleChildComponent extends ServiceComponentBase implements SubComponentLocator, ConfigurableComponent
{
  /**
   * The wrapped child always stays at index 0, since addFakeChild only appends; the forwarding
   * methods depend on that position.
   */
  private ConfigurableComponent[] _children;
  /**
   * Copied from the child once, at construction, so a later change to the child's scope is not
   * seen here.
   */
  private final Scope _scope;
  
  /**
   * The superclass id comes from the child's ID. The wrapper then becomes the child's parent, so
   * the child points up to this root.
   */
  public SingleChildComponent(final ConfigurableComponent child) {
    super(new ComponentId(child.getID()));
    this._scope = child.getScope();
    (this._children = new ConfigurableComponent[1])[0] = child;
    this._children[0].setParent(this);
  }
  
  public final void setParent(final ConfigurableComponent parent) {
    // The wrapper is always the root: getParent returns null and any attempt to give it a parent
    // throws.
    throw new UnsupportedOperationException();
  }
  
  public final void setOwnedModelChangeListener(final UpdateListener listener) {
    this._children[0].setOwnedModelChangeListener(listener);
  }
  
  public final void resetServices() {
    this._children[0].resetServices();
  }
  
  public final boolean containsContext(final ComponentContext context) {
    return this._children[0].containsContext(context);
  }
  
  public final int compareTo(final Object o) {
    // Ordering is the child's own: this.compareTo(o) gives the same result as child.compareTo(o).
    return this._children[0].compareTo(o);
  }
  
  public final List getModels(final int i) {
    return this._children[0].getModels(i);
  }
  
  public final void addAlternateModelProvider(final ColorKey key, final ModelProvider modelProvider) {
    this._children[0].addAlternateModelProvider(key, modelProvider);
  }
  
  public final void clearAlternateModelProviders() {
    this._children[0].clearAlternateModelProviders();
  }
  
  public final ValidatableModel getModel(final ComponentKind kind, final ColorKey marker, final boolean join) {
    return this._children[0].getModel(kind, marker, join);
  }
  
  public final NodeWrapper getLocation() {
    return this._children[0].getLocation();
  }
  
  public final String getID() {
    // A fixed root ID, whatever ID the child passed to the superclass constructor.
    return "TERMINAL";
  }
  
  public final Accessor getPartName() {
    return this._children[0].getPartName();
  }
  
  public final String getCustomName() {
    return this._children[0].getCustomName();
  }
  
  public final void setCustomName(final String name) {
    this._children[0].setCustomName(name);
  }
  
  public final boolean isCustomNameAllowed() {
    return true;
  }
  
  public final String getDescription(final ConnectionType connType) {
    return this._children[0].getDescription(connType);
  }
  
  public final ComponentType getType() {
    return ComponentType.TERMINAL;
  }
  
  public final PhysicalLocation[] getPhysicalLocations() {
    return this._children[0].getPhysicalLocations();
  }
  
  public final PhysicalLocation getPrimaryPhysicalLocation() {
    return this._children[0].getPrimaryPhysicalLocation();
  }
  
  public final PhysicalComponent getPhysicalComponent(final PhysicalLocation location) {
    // Searches every child, including appended ones, and returns the first non-null result in
    // array order. Returns null when no child knows the location.
    for (int i = 0; i < this._children.length; ++i) {
      final PhysicalComponent pc = this._children[i].getPhysicalComponent(location);
      if (pc != null) {
        return pc;
      }
    }
    return null;
  }
  
  public final ProtectionType[] getPossibleProtectionTypes() {
    // A new empty array each call: the root offers no protection choices of its own.
    return new ProtectionType[0];
  }
  
  public final ManagerConfig getServiceState() {
    return this._children[0].getServiceState();
  }
  
  public final ComponentType getPhysicalComponentType(final PhysicalLocation loc) {
    return this._children[0].getPhysicalComponentType(loc);
  }
  
  public final ProtectionType getProtectionType() {
    return this._children[0].getProtectionType();
  }
  
  public final boolean isMismatch() {
    return this._children[0].isMismatch();
  }
  
  public final ConfigurableComponent[] getChildren() {
    // Returns the field itself. A later addFakeChild replaces the field with a new array, so an
    // array obtained earlier does not show the added child.
    return this._children;
  }
  
  public final ConfigurableComponent getParent() {
    return null;
  }
  
  public final Accessor getIsProtected() {
    return ConstantValue.FALSE;
  }
  
  public final AvailabilityDetails getAvailabilityDetails() {
    return this._children[0].getAvailabilityDetails();
  }
  
  @Override
  public final boolean isComponentAvailable() {
    return this._children[0].isComponentAvailable();
  }
  
  @Override
  public final boolean isComponentChecking() {
    return this._children[0].isComponentChecking();
  }
  
  public final boolean isAlarmStatusAvailble() {
    return this._children[0].isAlarmStatusAvailble();
  }
  
  /**
   * Sets the child's parent before appending. The array grows by copying into one a slot longer,
   * e.g. length 1 becomes 2 with the new child at index 1.
   */
  public final void addFakeChild(final ConfigurableComponent child) {
    child.setParent(this);
    final ConfigurableComponent[] array = new ConfigurableComponent[this._children.length + 1];
    System.arraycopy(this._children, 0, array, 0, this._children.length);
    array[this._children.length] = child;
    this._children = array;
  }
  
  /**
   * Equality and hash both go through ComponentIdentity, so they stay consistent with each other.
   */
  public final boolean equals(final Object object) {
    return ComponentIdentity.isEqual(this, object);
  }
  
  public final int hashCode() {
    return ComponentIdentity.hashOf(this);
  }
  
  public final ConfigurableComponent getMatchingSubComponent(final String portName, final ComponentType type) {
    // Both the primary location's port name and the type must match. Returns the first such child
    // in array order, including the original at index 0, or null when none matches.
    for (int i = 0; i < this._children.length; ++i) {
      final ConfigurableComponent component = this._children[i];
      if (component.getPrimaryPhysicalLocation().getPortName().equals(portName) && component.getType().equals(type)) {
        return component;
      }
    }
    return null;
  }
  
  public final Scope getScope() {
    return this._scope;
  }
}
