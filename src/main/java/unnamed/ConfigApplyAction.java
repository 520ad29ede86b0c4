package unnamed;

final class ConfigApplyAction implements Callback {
    private EthernetPortsModel owner;
    private SlotChooser source;

    ConfigApplyAction(EthernetPortsModel owner, SlotChooser source) {
        this.owner = owner;
        this.source = source;
    }
    /**
     * Passes the owner and chooser to the static applyConfig.
     */
    public final void run() {
        EthernetPortsModel.applyConfig(owner, source);
    }
}
