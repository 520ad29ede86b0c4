package unnamed;

/**
 * Shows the panel's warning while the model's warning state is true. The label keeps showing,
 * empty meanwhile: it is the component the warning's binding listens through while it shows.
 */
final class WarningUpdater implements Callback {
    private final EthernetConfigPanel panel;
    private final String warning;

    WarningUpdater(EthernetConfigPanel panel) {
        this.panel = panel;
        this.warning = panel.warningLabel.getText();
    }

    public void run() {
        panel.warningLabel.setText(Boolean.TRUE.equals(panel.model.getWarningState().getValue()) ? warning : "");
    }
}
