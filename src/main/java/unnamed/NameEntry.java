package unnamed;

import javax.swing.JOptionPane;

/** Asks the user for a new name for the component a diagram host shows. */
public final class NameEntry
{
    private final ComponentHost2 host;

    public NameEntry(ComponentHost2 host)
    {
        this.host = host;
    }

    /** The name entered, or null when the user cancels. */
    public String getName()
    {
        return JOptionPane.showInputDialog(host == null ? null : host.getComponent(), "New name:", "Rename", JOptionPane.PLAIN_MESSAGE);
    }
}
