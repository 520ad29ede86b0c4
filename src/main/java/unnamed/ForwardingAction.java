package unnamed;

final class ForwardingAction implements Callback {

    private ActionHost owner;

    ForwardingAction(final ActionHost _owner) {
        owner = _owner;
    }

    /**
     * Runs ActionHost.runCallbacks on the owner given at construction.
     */
    public void run() {
        ActionHost.runCallbacks(owner);
    }
}
