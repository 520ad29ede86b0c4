/*
 * Presents a LinkComponent as a NamedElement by forwarding each query to the wrapped component.
 * getOwner and getValue both return the component itself. The other accessors map element terms
 * onto component calls: visibility onto the operational flag, the default and two alternate rates
 * onto the component's rate getters, and items onto connections. The wrapper holds only the final
 * component reference and adds no logic except a constant ordering.
 */
package wmt.common.framework;

import java.util.Set;

final class ComponentWrapper 
    implements NamedElement {

    /**
     * The component is stored as given, with no null check, so a null component fails only when an
     * accessor is called.
     */
    public ComponentWrapper(final LinkComponent component) {
        this.component = component;
    }
    
    /**
     * Answers the link component.
     */
    public final ComponentModel getOwner() {
        // Returns the LinkComponent under its ComponentModel type, which compiles only because
        // LinkComponent is a ComponentModel.
        return component;
    }
    
    /**
     * Answers the link component.
     */
    public final Object getValue() {
        return component;
    }

    /**
     * Returns the component description.
     */
    public final String getDescription() {
        return component.getConfigValue();
    }

    /**
     * Returns the component state info.
     */
    public final StatusInfo getStateInfo() {
        return component.getComponentState();
    }

    /**
     * Returns the component location.
     */
    public final LocationKey getLocation() {
        return component.getLocation();
    }

    /**
     * Returns the component's member set.
     */
    public final Set getChildSet() {
        return component.getMembers();
    }

    /**
     * Returns the component label.
     */
    public final String getLabel() {
        return component.getLabel();
    }
    
    /**
     * Visibility is the component's operational flag, not a separate display setting.
     */
    public final boolean isVisible() {
        return component.isOperational();
    }

    public final TransmissionRate getDefault() {
        return component.getRate();
    }

    public final TransmissionRate getAltOne() {
        return component.getFirstAlternateRate();
    }

    public final TransmissionRate getAltTwo() {
        return component.getSecondAlternateRate();
    }

    public final Connection[] getItems() {
        return component.getConnections();
    }

    public final Connection getItem(final Channel selector) {
        return component.getConnection(selector);
    }

    /**
     * Answers the primary location of the component.
     */
    public final Location getPrimaryLocation() {
        return component.getPrimaryLocation();
    }

    public final ProtectionType[] getProtectionTypes() {
        return component.getProtectionTypes();
    }

    public final ProtectionType[] getProtectionTypes(final ChildFilter filter) {
        return component.getProtectionTypes(filter);
    }

    public final ProtectionType getType() {
        return component.getType();
    }

    public final ComponentType getPhysicalState() {
        return component.getState();
    }

    /**
     * Returns 0 for any argument, so every wrapper compares equal to everything, and a stable sort
     * such as Collections.sort leaves wrappers in their given order.
     */
    public final int compareTo(final Object other) {
        return 0;
    }

    /** @label Represented */
    private final LinkComponent component;
}
