/*
 * Callback that passes its EthernetPortsModel and FormattedValueLabel to
 * EthernetPortsModel.applyConfig each time it runs.
 */
package unnamed;

final class ConfigApplyAction implements Callback {
    private EthernetPortsModel owner;
    private FormattedValueLabel source;

    ConfigApplyAction(EthernetPortsModel owner, FormattedValueLabel source) {
        this.owner = owner;
        this.source = source;
    }
    public final void run() {
        EthernetPortsModel.applyConfig(owner, source);
    }
}
