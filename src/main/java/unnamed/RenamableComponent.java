package unnamed;

/** A component the user may give a custom name. */
public interface RenamableComponent extends wmt.common.framework.ConfigurableComponent {
}
