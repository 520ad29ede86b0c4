/*
 * Watches the owner session's module tracker through a listener. When the state object for the
 * owner's module changes and reports unsupported modules, it schedules a DeferredModeRunner on the
 * AWT event thread with that state. confirmUnsupported asks the user once whether to proceed and
 * keeps the answer. applyChoice passes the result on to the owner as an accepted or rejected
 * action, and runInitialAction sends the initial action with the owner's default callback.
 */
package unnamed;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

final class ModuleMonitor
{
    private wmt.common.framework.UpdateListener listener;
    wmt.common.framework.ModuleState lastState;
    int dialogAnswer;
    boolean pending;
    TaskOwner owner;

    public ModuleMonitor(TaskOwner owner)
    {
        this.owner = owner;
        this.dialogAnswer = -1;

        // One listener instance is kept, so unregister removes exactly what register added; the
        // two calls should be paired.
        listener = new OwnerModelListener(this, owner);
    }

    public final void register()
    {
        owner.session.moduleTracker.addModelChangeListener(listener);
    }

    public final void unregister()
    {
        owner.session.moduleTracker.removeModelChangeListener(listener);
    }

    void checkModuleState()
    {
        wmt.common.framework.ModuleState state = owner.session.moduleTracker.getState(owner.moduleKey);
        // A reference comparison: only a different state object counts as a change, not a modified
        // one.
        if (state != lastState)
        {
            lastState = state;

            // Warn about unsupported modules only once per state change
            if (!pending && state.hasUnsupportedModules())
            {
                pending = true;
                EventQueue.invokeLater(new DeferredModeRunner(this, state));
                pending = false;
            }
        }
    }

    boolean confirmUnsupported(wmt.common.framework.ModuleState state)
    {
        // The user is asked only once; the answer is remembered
        if (dialogAnswer == -1)
        {
            String message = TextUtil.wrap(new StringBuffer()
                    .append("At least one of the modules in the terminal is not supported by this version of software.\n\nUsing this version of software is not recommended and you should not attempt it unless instructed to do so by ")
                    .append(wmt.common.app.AppInfo.getCompanyName()).append(".").toString(), 60);
            // Option type 0 and message type 2 are JOptionPane's YES_NO_OPTION and
            // WARNING_MESSAGE. The result is 0 for Proceed, 1 for Cancel or -1 if the dialog is
            // closed, and -1 means the user is asked again next time.
            dialogAnswer = JOptionPane.showOptionDialog(MainFrame.getInstance(), message, state.getDisplayName(), 0, 2, null,
                    new String[]{"Proceed", "Cancel"}, "Cancel");
        }

        // Only Proceed counts as consent; Cancel or a closed dialog returns false.
        return dialogAnswer == 0;
    }

    void applyChoice(boolean proceed)
    {
        owner.runAction(proceed ? ModuleAction.ACCEPTED : ModuleAction.REJECTED, new EventHandlerAdapter(this));
    }

    void runInitialAction()
    {
        owner.runAction(ModuleAction.INITIAL, owner.defaultCallback);
    }
}
