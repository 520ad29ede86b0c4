package wmt.common.framework;

/**
 * A component that may be protected by a pair: a primary and a secondary component.
 */
public interface NsmMarker extends CompositeComponent, unnamed.ChannelInfo {

    ConfigurableComponent getPrimaryComponent();

    ConfigurableComponent getSecondaryComponent();

    String getPrimaryID();

    String getSecondaryID();

    boolean isProtected();

    boolean isProtectionPossible();

    boolean isPrimaryAvailable();

    boolean isSecondaryAvailable();

    void setSecondary(NodeWrapper location, CompositeComponent secondary);

    ComponentRecord getProtectable();

    ComponentRecord getPrimaryProtectable();

    ComponentRecord getSecondaryProtectable();
}
