/*
 * Collects warning messages for a dialog, or drops them when the hide-warnings preference is set,
 * and shows failures with their details. appendMessages moves incoming text into messages and
 * schedules a WarningDialogRunner on the Swing event queue. showFailure shows the dialog at once,
 * with duplicate blocks removed from the details.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

public final class ErrorDialog extends WarningDialog
{

    private List pending;
    final List messages;

    public ErrorDialog(JFrame jframe, String s)
    {
        super(jframe, s, 2);
        // Synchronized lists: pending takes incoming text, and messages holds what has been
        // accepted for display.
        pending = Collections.synchronizedList(new ArrayList());
        messages = Collections.synchronizedList(new ArrayList());
        // 1 is WindowConstants.HIDE_ON_CLOSE, so closing hides the dialog instead of disposing it.
        setDefaultCloseOperation(1);
        setButtonText("Close", 'C');
        ResourceType.register(PreferenceKey.hideWarningDialog);
    }

    public final void appendMessages(String as[])
    {
        pending.addAll(Arrays.asList(as));
        // An empty array schedules nothing.
        if(as.length > 0)
            if(ResourceType.getFlag(PreferenceKey.hideWarningDialog))
            {
                pending.clear();
                return;
            } else
            {
                // Copying and clearing under pending's own lock keeps text added by another thread
                // from being lost between the two steps.
                synchronized(pending)
                {
                    messages.addAll(pending);
                    pending.clear();
                }
                EventQueue.invokeLater(new WarningDialogRunner(this));
            }
    }

    public final void showFailure(String as[])
    {
        showMessage("Operation failed:", as);
        setCheckBoxVisible(false);
        setLocationRelativeTo(getOwner());
        show();
    }

    protected final void onOk()
    {
        hide();
    }

    private void showMessage(String s, String as[])
    {
        setMessage(s);
        setDetails(TextUtil.removeDuplicateBlocks(as));
        setDetailsVisible(true);
    }

    /**
     * Static access to the private showMessage for other classes in the package.
     */
    static void showMessage(ErrorDialog errordialog, String s, String as[])
    {
        errordialog.showMessage(s, as);
    }
}
