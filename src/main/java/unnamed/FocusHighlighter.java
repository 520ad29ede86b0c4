/*
 * Focus listener that paints one panel with the look-and-feel color PrimaryTwo while it holds
 * focus. When focus leaves, it restores the color given at construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class FocusHighlighter
    implements FocusListener
{

    FocusHighlighter(CapacityPanel owner, JPanel cell, Color normal)
    {
        super();
		        
        this.cell = cell;
        this.normal = normal;
    }

    public final void focusGained(FocusEvent event)
    {
        cell.setBackground(PortalLookAndFeel.getColor("PrimaryTwo"));
    }

    public final void focusLost(FocusEvent event)
    {
        cell.setBackground(normal);
    }

    private JPanel cell;
    private Color normal;

}
