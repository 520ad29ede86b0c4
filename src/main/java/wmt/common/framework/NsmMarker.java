package wmt.common.framework;

/**
 * A component that may be protected by a pair: a primary and a secondary component.
 */
public interface NsmMarker extends ConfigurableComponent {

    ConfigurableComponent getPrimaryComponent();

    ConfigurableComponent getSecondaryComponent();

    String getPrimaryID();

    String getSecondaryID();

    boolean isProtected();

    boolean isProtectionPossible();

    boolean isPrimaryAvailable();

    boolean isSecondaryAvailable();
}
