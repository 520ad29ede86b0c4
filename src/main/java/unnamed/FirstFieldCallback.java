package unnamed;

/**
 * A committed edit of the DHCP range's first address goes into the model, and the panel shows the
 * result.
 */
final class FirstFieldCallback implements ModelEventListener {
    private final DhcpServerPanel owner;

    FirstFieldCallback(DhcpServerPanel owner) {
        this.owner = owner;
    }

    public void onEvent(ObjectEvent event) {
        owner.model.setFirstAddress(owner.firstField.getAddress());
        owner.refresh();
    }
}
