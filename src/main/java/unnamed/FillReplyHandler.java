package unnamed;

/**
 * Takes the reply to a TerminalTransaction's first GET (the objects fillRequest asked for): hands
 * them to onObjects, then sends the run's main request unless onObjects finished it.
 */
final class FillReplyHandler implements SelectionListener {
    private final TerminalTransaction owner;

    FillReplyHandler(TerminalTransaction owner) {
        this.owner = owner;
    }

    public final void onSelection(StateEvent event) {
        if (TerminalTransaction.shouldResend(owner)) {
            TerminalTransaction.resend(owner);
            return;
        }
        if (event.getCode() != 0) {
            TerminalTransaction.warnCorruptedData(owner);
            owner.finish();
            return;
        }
        Transaction reply = event.getState();
        if (!reply.allStatusIn(owner.indexes)) {
            TerminalTransaction.reportProblems(owner, reply);
            owner.finish();
            return;
        }
        owner.onObjects(reply.getEntries());
        if (!owner.done)
            TerminalTransaction.transmit(owner, true);
    }
}
