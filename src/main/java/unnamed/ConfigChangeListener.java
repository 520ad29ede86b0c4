package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * A change of the DHCP settings tells the DhcpServerConfig's listeners when it is flagged as a
 * change.
 */
final class ConfigChangeListener implements ChangeListener2 {
    private final DhcpServerConfig target;

    ConfigChangeListener(DhcpServerConfig target) {
        this.target = target;
    }

    public final void onChange(FlaggedEvent event) {
        target.applyFlag(event.getFlag());
    }
}
