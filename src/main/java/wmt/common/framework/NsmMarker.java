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

    /** The description of its standard connections. */
    default String getDescription() {
        return getDescription(ConnectionType.STANDARD);
    }

    /** Its protection can be switched: only a protected pair has two sides to switch between. */
    default boolean isControllable() {
        return isProtected();
    }
}
