/*
 * Builds a panel holding one tooltip label whose text TopologyTextProvider computes from five
 * views of the ControlPanelSet. That provider also shows or hides this panel, which is why it
 * reaches into the package-private panel field. VisibilityBinder additionally ties the panel to
 * the primary view.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import unnamed.Accessor;
import unnamed.CompositeValue;
import unnamed.ControlPanelSet;
import unnamed.ContainerPanel;
import unnamed.TooltipLabelPanel;
import unnamed.VisibilityBinder;

public final class BridgeStatusPanel
{
   ContainerPanel panel;


   public BridgeStatusPanel(ControlPanelSet bp)
   {
      panel = new ContainerPanel();

      // Order matters: TopologyTextProvider reads args[0] as the enabled flag, then the MAC
      // string, root flag, uptime string and change count.
      Accessor label = new CompositeValue(new Accessor[]
                                          { bp.getAllView(), bp.getEventView(),
                                            bp.getCompositeView(), bp.getFaultView(),
                                            bp.getStatusView() },
                                          new TopologyTextProvider(this));
      panel.setLayout(new BorderLayout());

      JComponent tlp = new TooltipLabelPanel(label).getComponent();
      new VisibilityBinder(bp.getPrimaryView(), panel, tlp);

      panel.add(tlp, BorderLayout.CENTER);
   }

   public final JComponent getPanel()
   {
      return panel;
   }
}
