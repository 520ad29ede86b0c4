package wmt.common.framework;

/**
 * A component whose interfaces the interface store lists by its location, rather than one a
 * channel as other channelled components give them.
 */
public interface LocatedComponent extends ConfigurableComponent {
}
