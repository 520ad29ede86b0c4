/*
 * Turns action events into Equipment updates. Progress and message events set status 2 with the
 * event params, and finished or failed events end the busy state and reset the owner.
 */
package wmt.common.framework;

import java.util.Arrays;

final class SwitchCallback implements CommandHandler {

    private Equipment owner;

    SwitchCallback(final Equipment owner) {
        this.owner = owner;
    }

    public final void handle(final ActionType type, final String[] params) {
        if (type == ActionType.FINISHED) {
            shutdown();
        } else if (type == ActionType.FAILED) {
            // With assertions enabled, a failure throws an AssertionError holding the params
            // before shutdown runs.
            assert false : Arrays.asList(params);
            shutdown();
        } else if (type == ActionType.PROGRESS
                || type == ActionType.MESSAGE) {
            owner.setStatus(2, params);
        } else {
            assert false;
        }
    }

    private void shutdown() {
        owner.setBusy(false, false);
        owner.showMessage((String) null, null);
        owner.refresh();
        owner.setStatus(
                0,
                null);
    }
}
