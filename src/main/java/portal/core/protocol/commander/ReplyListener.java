package portal.core.protocol.commander;

import unnamed.Transaction;

/** Takes what a CommandEngine has to tell: progress text, and each reply transaction. */
interface ReplyListener {
    void onText(String text);

    void writeReply(Transaction transaction);
}
