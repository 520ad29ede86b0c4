package unnamed;

/** The speed and duplex choices of a BridgePortPanel port row. */
final class ScopeFactory implements ObjectFactory3 {
    private final BridgePortPanel panel;

    ScopeFactory(BridgePortPanel panel) {
        this.panel = panel;
    }

    public final Object create(Object row) {
        return panel.portSettings.getChannels(((Integer) row).intValue());
    }
}
