package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Graphics2D;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws the links of the Ethernet protection diagram in the way of the current mode: the mode
 * shows the port panels it connects and paints the lines between them, over the groups (pairs)
 * whose blocks are laid behind the member ports.
 */
final class ProtectionController
{
    static final Renderer TRANSPARENT_MODE = new ConnectionRenderer(EthernetType.TRANSPARENT);
    static final Renderer BRIDGED_MIXED_MODE = new ConnectionRenderer(EthernetType.BRIDGED_MIXED);
    static final Renderer BRIDGED_VLAN_MODE = new ConnectionRenderer(EthernetType.BRIDGED_VLAN);
    static final Renderer LAG_MASTER_MODE = new ConnectionRenderer(EthernetType.LAG_MASTER);
    static final Renderer LAG_SLAVE_MODE = new ConnectionRenderer(EthernetType.LAG_SLAVE1);

    private final ComponentPanel anchor;
    private final ComponentPanel[] panels;
    private final List pairs;
    private Renderer mode;

    ProtectionController(ComponentPanel anchor, ComponentPanel[] panels, List pairs)
    {
        this.anchor = anchor;
        this.panels = panels;
        this.pairs = pairs;
    }

    /** The mode decides which port panels are shown. */
    final void setMode(Renderer mode)
    {
        this.mode = mode;
        mode.setItems(panels);
    }

    /** Marks, in each pair's grid, the cells of the shown port panels that belong to the pair. */
    final void updateCells(JPanel panel)
    {
        GridBagLayout layout = (GridBagLayout) panel.getLayout();
        for (Iterator it = pairs.iterator(); it.hasNext();)
        {
            ProtectionPair pair = (ProtectionPair) it.next();
            GridRenderer cells = pair.getCells();
            cells.clearCells();
            for (int i = 0; i < panels.length; i++)
            {
                if (panels[i].getComponent().getParent() == panel && panels[i].isContainerVisible()
                    && pair.matches(panels[i].getOwner()))
                {
                    GridBagConstraints c = layout.getConstraints(panels[i].getComponent());
                    cells.setCell(c.gridx, c.gridy);
                }
            }
        }
    }

    final void paint(JPanel panel, Graphics2D g)
    {
        if (mode != null)
            mode.paint(panel, g, LinkRenderer.anchorPoint(panel, anchor), panels, pairs);
    }
}
