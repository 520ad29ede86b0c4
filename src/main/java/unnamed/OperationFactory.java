/*
 * Builds an EthernetListOperation from the synch channel sizes and the status, primary and
 * selector parts of protection diagnostics created for the same scope.
 */
package unnamed;

final class OperationFactory implements PanelFactory {
    public final Operation create(final Scope contextSource) {
        final ProtectionDiagnostics sups = ProtectionDiagnostics.create(contextSource);
        return new EthernetListOperation(ChannelModel2.createSynchChannelSizes(contextSource), sups.getStatus(), sups
                .getPrimary(), sups.getSelector());
    }
}
