package unnamed;

import javax.swing.JPanel;

/**
 * A panel of settings read through its controller: Reset (ResetActionListener) puts the fields
 * back and has the controller read the settings again; the dispose callback (DisposeListener)
 * releases the panel.
 */
abstract class SettingsPanel extends JPanel
{
    final Refreshable controller;

    SettingsPanel(Refreshable controller)
    {
        this.controller = controller;
    }

    /** Puts every field back to the setting last read. */
    abstract void resetFields();

    /** Releases what the panel holds. */
    abstract void dispose();
}
