/*
 * Mouse handler for one option panel. Hovering requests focus for the panel, and pressing selects
 * its item through CapacityPanel.selectOption only while the panel is enabled.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

final class MouseActivator extends MouseAdapter
{

    MouseActivator(CapacityPanel owner, JPanel panel, Instance item)
    {
        super();
		        
        this.owner = owner;
        this.panel = panel;
        this.item = item;
    }

    public final void mouseEntered(MouseEvent event)
    {
        panel.requestFocus();
    }

    public final void mousePressed(MouseEvent event)
    {
        if(panel.isEnabled())
            CapacityPanel.selectOption(owner, item);
    }

    private CapacityPanel owner;
    private JPanel panel;
    private Instance item;

}
