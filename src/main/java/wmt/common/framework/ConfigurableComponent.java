/*
 * Declares what the program reads and changes of a managed component. This covers its id and type,
 * its parent and children, its part and custom names, and its physical locations and protection.
 * It also covers its service state and availability flags, and the models it offers, which can be
 * looked up by kind or by kind and ColorKey, with alternate providers added per key.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.Accessor;
import unnamed.ColorKey;
import unnamed.ComponentKind;
import unnamed.ModelProvider;
import unnamed.Scope;

/**
 * A component of the terminal as the program manages it: its place in the component tree, its
 * physical locations, its models and its state.
 */
public interface ConfigurableComponent extends ServiceInterface, Comparable, unnamed.Marker, Equatable, ModelProvider {

    String getID();

    ComponentType getType();

    NodeWrapper getLocation();

    Scope getScope();

    ConfigurableComponent getParent();

    void setParent(ConfigurableComponent parent);

    ConfigurableComponent[] getChildren();

    boolean containsContext(ComponentContext context);

    Accessor getPartName();

    String getCustomName();

    void setCustomName(String name);

    boolean isCustomNameAllowed();

    String getDescription(ConnectionType type);

    PhysicalLocation[] getPhysicalLocations();

    PhysicalLocation getPrimaryPhysicalLocation();

    PhysicalComponent getPhysicalComponent(PhysicalLocation location);

    ComponentType getPhysicalComponentType(PhysicalLocation location);

    ProtectionType getProtectionType();

    Accessor getIsProtected();

    ManagerConfig getServiceState();

    AvailabilityDetails getAvailabilityDetails();

    boolean isMismatch();

    boolean isComponentAvailable();

    boolean isComponentChecking();

    boolean isAlarmStatusAvailble();

    /**
     * This looks models up by an int kind, while getModel takes a ComponentKind with a ColorKey
     * and a required flag.
     */
    List getModels(int kind);

    ValidatableModel getModel(ComponentKind kind, ColorKey key, boolean required);

    /**
     * The matching clear method takes no key, so through this interface a caller cannot withdraw
     * the provider of a single ColorKey.
     */
    void addAlternateModelProvider(ColorKey key, ModelProvider provider);

    void clearAlternateModelProviders();

    void resetServices();

    void setOwnedModelChangeListener(UpdateListener listener);
}
