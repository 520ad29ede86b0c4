package portal.core.protocol.commander;

import unnamed.Transaction;

/** Prints the engine's progress text and each reply's entries in the window's output pane. */
final class CommanderReplyListener implements ReplyListener {
    private final ProtocolCommander commander;

    CommanderReplyListener(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void onText(String text) {
        commander.println(text);
    }

    public void writeReply(Transaction transaction) {
        commander.println(transaction.describe().trim());
    }
}
