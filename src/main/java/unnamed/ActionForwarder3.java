package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder3 implements ActionListener
{
	private EditorPanel host;

    ActionForwarder3(final EditorPanel tmp)
    {
        this.host = tmp;
    }

    public final void actionPerformed(ActionEvent e)
    {
    	// Passes every action event straight to the panel, event included.
    	EditorPanel.access$800(this.host, e);
    }
}
