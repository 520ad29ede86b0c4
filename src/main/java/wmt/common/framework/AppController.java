package wmt.common.framework;

import javax.swing.JDialog;

/**
 * Controls the application's main view: its state, its title and the progress of long tasks.
 */
public abstract class AppController {
    boolean busy;
    JDialog progressDialog;
    final ChangeTracker changeTracker = new ChangeTracker();

    protected abstract void progressFinished();

    protected abstract void refreshTitle();

    protected abstract void refreshView();

    protected abstract void reloadState(String[] state);

    protected abstract void restoreState(String[] state);

    protected abstract void setStatus(String message, Object detail);
}
