package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** A row of status items of a fixed width behind a leading item; inactive items are shown greyed. */
public final class ToolbarStrip
{
    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 0));

    public ToolbarStrip(int width)
    {
        panel.setName("connectionStatus");
        panel.setPreferredSize(new Dimension(width, 18));
    }

    public void setLeadingItem(JComponent item)
    {
        panel.add(item, 0);
    }

    public void addItem(JComponent item)
    {
        panel.add(item);
    }

    public JComponent getComponent()
    {
        return panel;
    }

    /** Shows the items active (enabled, lit) or inactive. */
    public void setActive(boolean active)
    {
        Component[] items = panel.getComponents();
        for (int i = 0; i < items.length; i++)
        {
            items[i].setEnabled(active);
            if (i > 0)
            {
                items[i].setBackground(active ? Color.GREEN.darker() : Color.LIGHT_GRAY);
            }
        }
    }
}
