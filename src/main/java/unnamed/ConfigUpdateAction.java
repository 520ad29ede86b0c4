/*
 * Callback that, like ConfigApplyAction, passes its model and label to
 * EthernetPortsModel.applyConfig on every run.
 */
package unnamed;

final class ConfigUpdateAction implements Callback {
    private EthernetPortsModel owner;
    private FormattedValueLabel source;

    ConfigUpdateAction(EthernetPortsModel owner, FormattedValueLabel source) {
        this.owner = owner;
        this.source = source;
    }
    public final void run() {
        EthernetPortsModel.applyConfig(owner, source);
    }
}
