package unnamed;

/**
 * Rebinds an OperatorWrapper to its operation's operands when the operation changes.
 */
final class ForwardingAction2 implements Callback {

    private OperatorWrapper owner;

    ForwardingAction2(final OperatorWrapper _owner) {
        owner = _owner;
    }

    public void run() {
        OperatorWrapper.access$700(owner);
    }
}
