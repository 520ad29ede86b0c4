package unnamed;

/**
 * A committed edit of the DHCP range's last address goes into the model, and the panel shows the
 * result.
 */
final class LastFieldCallback implements ModelEventListener {
    private final DhcpServerPanel owner;

    LastFieldCallback(DhcpServerPanel owner) {
        this.owner = owner;
    }

    public void onEvent(ObjectEvent event) {
        owner.model.setLastAddress(owner.lastField.getAddress());
        owner.refresh();
    }
}
