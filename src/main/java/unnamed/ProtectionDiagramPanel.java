package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.util.Iterator;

/**
 * The panel of the Ethernet protection diagram: behind the port panels it paints the blocks of the
 * LAG and DPP groups, and over them the links of the builder's controller.
 */
final class ProtectionDiagramPanel extends ContainerPanel
{
    private final ProtectionPanelBuilder owner;

    ProtectionDiagramPanel(ProtectionPanelBuilder owner, LayoutManager layout)
    {
        super(layout);
        this.owner = owner;
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        ProtectionController controller = owner.controller;
        if (controller != null)
            controller.updateCells(this);
        for (Iterator it = owner.diagrams.iterator(); it.hasNext();)
            ((GridRenderer) it.next()).paintGrid(g2);
        if (controller != null)
            controller.paint(this, g2);
    }
}
