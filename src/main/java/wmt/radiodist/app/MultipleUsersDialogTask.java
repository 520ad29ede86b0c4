/*
 * Shows the multiple users warning text from its context over the main frame; showMessageDialog
 * blocks until the user dismisses it, and only then is multipleUsersShowing cleared.
 */
package wmt.radiodist.app;

import javax.swing.JOptionPane;

import wmt.common.gui.utilities.Icons;

final class MultipleUsersDialogTask implements Runnable
{
    private MultiUserDialogContext state;


    MultipleUsersDialogTask(MultiUserDialogContext state)
    {
        this.state = state;
    }

    public final void run()
    {
        JOptionPane.showMessageDialog(state.owner.builder.mainFrame, state.message, "Multiple Users",
                                      JOptionPane.WARNING_MESSAGE, Icons.WARNING.getIcon());
        state.owner.builder.multipleUsersShowing = false;
    }
}
