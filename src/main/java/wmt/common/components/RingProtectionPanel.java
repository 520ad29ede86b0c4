package wmt.common.components;

import wmt.common.framework.ProtectionDetail;

/**
 * The owner of the ring connections spinner: the most ring connections, the ring settings of a
 * protection, and where a number of connections chosen on the spinner goes.
 */
public interface RingProtectionPanel {
    int getMaximumConnections();

    RingSettings getRingSettings(ProtectionDetail detail);

    void setRingConnections(ProtectionDetail detail, int connections);
}
