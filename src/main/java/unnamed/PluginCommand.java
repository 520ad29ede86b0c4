package unnamed;

import portal.core.protocol.commander.CommandEncoder;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * Terminal transaction that sends a packet for the IPS address attribute when new. In the normal
 * phase it sends a second packet carrying the configuration's content encoded by CommandEncoder,
 * or finishes at once when there is no content. Any objects passed to onObjectsAlt also finish it.
 */
public final class PluginCommand extends TerminalTransaction {
    private PluginConfiguration configuration = null;

    public PluginCommand(final String pluginId,
            final AddressBearing parentNodeId,
            final Changeable parentEntity,
            final PluginConfiguration aConfiguration) {
        super(pluginId, parentNodeId, parentEntity);

        Preconditions.checkNoNulls(aConfiguration);

        configuration = aConfiguration;
    }

    protected final void handleNew(final Transaction executive) {
        // The first packet names the attribute at index 0 in the default context and carries no
        // payload, unlike the one sent in handleNormal.
        final Packet getPacket = new Packet(DatabaseContext.DEFAULT,
                Attributes2.IPS_ADDRESS, 0);

        executive.send(getPacket);
    }

    protected final boolean isComplete() {
        return super.isComplete();
    }

    protected final void handleNormal(final Transaction executive) {
        // A null content means there is nothing to write, so the transaction ends without sending.
        if (configuration.getContent() != null) {
            final Packet setPacket = new Packet(DatabaseContext.DEFAULT,
                    Attributes2.IPS_ADDRESS, 0);

            setPacket.setPayload(CommandEncoder.encode(configuration
                    .getContent()));

            executive.send(setPacket);
        } else {
            finish();
        }
    }

    protected final void onObjectsAlt(final Object[] objectsReceived) {
        finish();
    }
}
