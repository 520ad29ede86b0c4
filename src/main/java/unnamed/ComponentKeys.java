package unnamed;

/**
 * Keys of models every screen panel may ask for: the session's control target and the selected
 * module.
 */
public final class ComponentKeys {
    public static final ModelIdentifier CONTROL_TARGET = new ModelIdentifier(ComponentKind.CONTROL_TARGET, ColorKey.DEFAULT);
    public static final ModelIdentifier COMPONENT = new ModelIdentifier(ComponentKind.COMPONENT, ColorKey.DEFAULT);

    private ComponentKeys() {
    }
}
