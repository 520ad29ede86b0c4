/*
 * Keyboard handler for one option panel in a CapacityPanel. Enter or Space selects the panel's
 * item through CapacityPanel.selectOption, but only while the panel is enabled. Arrow keys move
 * focus to a neighbouring panel in the same container through CapacityPanel.focusNextPanel.
 */
package unnamed;

import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;

final class KeyActivator extends KeyAdapter
{

    KeyActivator(CapacityPanel owner, JPanel panel, Instance item, Container parent)
    {
        super();
		        
        this.owner = owner;
        this.panel = panel;
        this.item = item;
        container = parent;
    }

    public final void keyPressed(KeyEvent event)
    {
        // Checked separately from the arrow chain below, so selection and focus movement are
        // independent tests of the same key code.
        if((event.getKeyCode() == KeyEvent.VK_ENTER || event.getKeyCode() == KeyEvent.VK_SPACE) && 
        	panel.isEnabled())
        	CapacityPanel.selectOption(owner, item);
        
        // The third argument of focusNextPanel is true for Left and Right and false for Up and
        // Down. The fourth is true for Down and Right and false for Up and Left.
        if(event.getKeyCode() == KeyEvent.VK_DOWN)
            CapacityPanel.focusNextPanel(owner, container, panel, false, true);
        else
            if(event.getKeyCode() == KeyEvent.VK_UP)
                CapacityPanel.focusNextPanel(owner, container, panel, false, false);
            else
               if(event.getKeyCode() == KeyEvent.VK_RIGHT)
                   CapacityPanel.focusNextPanel(owner, container, panel, true, true);
               else
                   if(event.getKeyCode() == KeyEvent.VK_LEFT)
                       CapacityPanel.focusNextPanel(owner, container, panel, true, false);
    }

    private CapacityPanel owner;
    private JPanel panel;
    private Instance item;
    private Container container;

}
