/*
 * Forwards each action event, together with its EditorPanel, to the static
 * EditorPanel.chooserAction, which does all the handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileChooserListener implements ActionListener
{
	private EditorPanel host;

    FileChooserListener(final EditorPanel tmp)
    {
        this.host = tmp;
    }

    public final void actionPerformed(ActionEvent e)
    {
    	EditorPanel.chooserAction(this.host, e);
    }
}
