package unnamed;

/** Builds the panel's member rows again. */
final class ItemsUpdater implements Callback {
    private final EthernetConfigPanel panel;

    ItemsUpdater(EthernetConfigPanel panel) {
        this.panel = panel;
    }

    public void run() {
        EthernetConfigPanel.rebuildItems(panel);
    }
}
