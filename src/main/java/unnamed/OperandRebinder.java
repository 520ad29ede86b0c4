package unnamed;

/**
 * Rebinds an OperatorWrapper to its operation's operands when the operation changes.
 */
final class OperandRebinder implements Callback {

    private OperatorWrapper owner;

    OperandRebinder(final OperatorWrapper _owner) {
        owner = _owner;
    }

    public void run() {
        OperatorWrapper.rebindInputs(owner);
    }
}
