/*
 * Builds a monitor operation for a scope, taking its settings from a matrix build when splitting
 * is enabled and from the channel model otherwise.
 */
package unnamed;

final class ProxyFactory
    implements PanelFactory {
    public final Operation create(Scope x) {
        MonitorSettings config;
        if (ChannelModel2.isSplitEnabled()) {
            config = ContextDefinitions.buildMatrix(x);
        } else {
            config = ChannelModel2.fromScope(x);
        }
        MonitorOperation useCase = new MonitorOperation(config);
        return useCase;
    }
}
