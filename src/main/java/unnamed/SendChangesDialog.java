/*
 * A warning dialog that walks the user through sending changes. It starts in the sending state
 * with a Stop button and hidden details. showResult switches it to an OK button with visible
 * details. The sending flag decides what OK and dismiss do.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.WindowConstants;

public abstract class SendChangesDialog
extends WarningDialog {
    private boolean sending = false;

    public SendChangesDialog(Frame frame) {
        // startSending runs during construction, so every new dialog starts in the sending state.
        super(frame, " Send", 1);
        this.startSending();
    }

    public final void showResult(String message, String[] details) {
        this.setMessage(message);
        this.sending = false;
        this.setType(2);
        this.setButtonText("OK", 'O');
        this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        this.setDetails(details);
        this.setDetailsVisible(true);
    }

    public final void startSending() {
        this.sending = true;
        this.setMessage("Sending changes to the terminal...");
        this.setDetailsVisible(false);
        this.setButtonText("Stop", 'S');
    }

    public abstract void performSend();

    /** Shows the problems found, as a result. */
    public final void showProblems(String message, String[] problems) {
        this.showResult(message, problems);
    }

    /** Nothing to report: the work completed. */
    public final void clear() {
        // showResult sets type 2, so the type is set to 1 afterwards and the details are hidden
        // again.
        this.showResult("Completed.", new String[0]);
        this.setType(1);
        this.setDetailsVisible(false);
    }

    @Override
    public final void dismiss() {
        // Dismissing is ignored while a send is in progress.
        if (!this.sending) {
            super.dismiss();
        }
    }

    @Override
    public final synchronized void onOk() {
        // While sending, the button reads Stop and pressing it only clears the flag; otherwise it
        // runs performSend. In both cases the dialog is then hidden.
        if (this.sending) {
            this.sending = false;
        } else {
            this.performSend();
        }
        this.hide();
    }
}
