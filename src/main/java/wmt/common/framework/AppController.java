package wmt.common.framework;

import javax.swing.JDialog;

/**
 * Controls the application's main view: its state, its title and the progress of long tasks.
 * A long task (ProgressHandler) is one only while a progress dialog exists: it sets the busy
 * flag and shows the dialog, which it hides when the task finishes. The state (StateHandler)
 * comes from the defaults, from saved strings or from a reload.
 */
public abstract class AppController {
    boolean busy;
    JDialog progressDialog;
    final ChangeTracker changeTracker = new ChangeTracker();
    /** The shown state came from saved strings (false: from the defaults). */
    private boolean restored;
    /** The saved strings were applied to the view (false: the defaults); set with restored. */
    private boolean savedApplied;
    /** The shown state differs from the one last reloaded: set when the defaults or saved strings are applied, cleared by a reload. */
    private boolean pending;
    /** The shown state was applied (defaults or saved strings): cleared as a reload begins. */
    private boolean applied;

    /** The long task has finished: no longer busy. */
    protected void progressFinished() {
        busy = false;
    }

    protected abstract void refreshTitle();

    protected abstract void refreshView();

    protected abstract void reloadState(String[] state);

    protected abstract void restoreState(String[] state);

    protected abstract void setStatus(String message, Object detail);

    private void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** Shows the progress dialog when it is hidden (a task starts), hides it when shown (it finishes). */
    private void toggleProgressDialog() {
        progressDialog.setVisible(!progressDialog.isVisible());
    }

    /** The task resumes: its progress dialog is shown again, in front. */
    private void showProgressDialog() {
        progressDialog.setVisible(true);
        progressDialog.toFront();
    }

    private void setRestored(boolean restored, boolean savedApplied) {
        this.restored = restored;
        this.savedApplied = savedApplied;
    }

    private void setPending(boolean pending) {
        this.pending = pending;
    }

    private void setApplied(boolean applied) {
        this.applied = applied;
    }

    /** The applied state is shown: the title is brought up to date with it. */
    private void stateApplied() {
        refreshTitle();
    }

    static void setBusy(AppController controller, boolean busy) {
        controller.setBusy(busy);
    }

    static void toggleProgressDialog(AppController controller) {
        controller.toggleProgressDialog();
    }

    static void showProgressDialog(AppController controller) {
        controller.showProgressDialog();
    }

    static void setRestored(AppController controller, boolean restored, boolean savedApplied) {
        controller.setRestored(restored, savedApplied);
    }

    static void setPending(AppController controller, boolean pending) {
        controller.setPending(pending);
    }

    static void setApplied(AppController controller, boolean applied) {
        controller.setApplied(applied);
    }

    static void stateApplied(AppController controller) {
        controller.stateApplied();
    }
}
