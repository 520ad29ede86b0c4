/*
 * Builds an end-to-end status row for one port: a title of "DPP - " followed by the B port value,
 * a grid of captioned values for link state, shaped rate, max capacity, near end and far end, and
 * trailing padding. The row is built only when PortSettings reports not enabled; otherwise the
 * panel stays empty. VisibilityBinder ties the panel to the tx port accessor, and a
 * LinkStateUpdater colours the link icon from the A port. divideRoundUp is a standalone integer
 * helper.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

import unnamed.Accessor;
import unnamed.Binder2;
import unnamed.ColumnLayout;
import unnamed.ConstantValue;
import unnamed.ContainerPanel;
import unnamed.EmptyPanel;
import unnamed.JoinedText;
import unnamed.PortSettings;
import unnamed.RateFormat;
import unnamed.Scope;
import unnamed.FormattedValueLabel;
import unnamed.PortSlot;
import unnamed.TreeNodeWrapper;
import unnamed.VisibilityBinder;

import wmt.common.framework.ComponentType;
import wmt.common.gui.utilities.ComponentColors;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public class EndToEndPanel
{
   private ContainerPanel panel;
   private PortSettings model;


   public EndToEndPanel(Scope ctx, PortSlot stem)
   {
      panel = new ContainerPanel(new ColumnLayout());

      model = new PortSettings(ctx, stem);
      // When the model is enabled nothing is added, so getPanel returns an empty container.
      if (!model.isEnabled())
      {
         Accessor txBranch = model.getTxPort();
         Accessor txPort = model.getPortB();
         Accessor rxBranch = model.getRxPort();
         Accessor rxPort = model.getRxAltPort();

         Accessor nearEnd = model.getPortA();
         Accessor rac = model.getPortC();
         Accessor dac = model.getPortD();

         Accessor sub = model.getPortE();
         Accessor lac = model.getPortF();

         ContainerPanel titlePanel = new ContainerPanel(new ColumnLayout());

         Accessor[] branch = new Accessor[] { txPort };
         ArrayList path = new ArrayList();
         path.add(new ConstantValue("DPP - "));
         path.addAll(Arrays.asList(branch));
         // toArray reuses branch only if it is large enough; with one slot and two list entries it
         // returns a new array {"DPP - " constant, txPort}, so ConstantValue must be an Accessor.
         branch = (Accessor[]) path.toArray(branch);
         titlePanel.add(new FormattedValueLabel(new TreeNodeWrapper(new JoinedText(branch))).getComponent(),
                  new GridConstraints(0, 0).growHorizontal().anchorCenter().build());

         ContainerPanel statusPanel = new ContainerPanel(new ColumnLayout());
         // Each caption uses first coordinate 0 and its value first coordinate 1, paired by the
         // second coordinate 0 to 4; captions get a 6 px right inset.
         statusPanel.add(new FormattedValueLabel("End to end status").getComponent(),
                  new GridConstraints(0, 0).insets(0, 0, 0, 6).build());

         JLabel linkSrc = new JLabel();
         // Opaque so the background that LinkStateUpdater sets is actually painted.
         linkSrc.setOpaque(true);
         linkSrc.setIcon(ComponentType.LINK.getCompactIcon());
         linkSrc.setBorder(BorderFactory.createLineBorder(Color.BLACK));

         // When the binding runs, LinkStateUpdater sets this label's colour and tooltip from
         // nearEnd.
         new Binder2().bind(nearEnd, linkSrc, new LinkStateUpdater(this,
                                                                                       nearEnd,
                                                                                       linkSrc));

         statusPanel.add(linkSrc, new GridConstraints(1, 0).anchorWest().build());
         statusPanel.add(new FormattedValueLabel("Shaped Rate").getComponent(),
                       new GridConstraints(0, 1).insets(0, 0, 0, 6).build());
         statusPanel.add(new FormattedValueLabel(RateFormat.format(rxBranch)).getComponent(), new GridConstraints(1, 1).build());
         statusPanel.add(new FormattedValueLabel("Max Capacity").getComponent(),
                       new GridConstraints(0, 2).insets(0, 0, 0, 6).build());
         statusPanel.add(new FormattedValueLabel(RateFormat.format(rxPort)).getComponent(), new GridConstraints(1, 2).build());
         statusPanel.add(new FormattedValueLabel("Near End").getComponent(),
                  new GridConstraints(0, 3).insets(0, 0, 0, 6).build());
         // The near end label is "RAC" built from dac then rac; the far end below is "DAC" built
         // from lac then sub.
         statusPanel.add(new FormattedValueLabel(new TreeNodeWrapper(new EthernetLabelOperation("RAC", dac, rac))).getComponent(),
                  new GridConstraints(1, 3).build());
         statusPanel.add(new FormattedValueLabel("Far End").getComponent(),
                  new GridConstraints(0, 4).insets(0, 0, 0, 6).build());
         statusPanel.add(new FormattedValueLabel(new TreeNodeWrapper(new EthernetLabelOperation("DAC", lac, sub))).getComponent(),
                  new GridConstraints(1, 4).build());
         panel.add(titlePanel, new GridConstraints(0, 0).anchorNorthWest().build());
         panel.add(statusPanel, new GridConstraints(0, 1).growHorizontal().build());
         // An empty panel with ipad(160, 0) reserves space after the status grid.
         panel.add(new EmptyPanel(), new GridConstraints(0, 2).ipad(160, 0).build());
         
         new VisibilityBinder(txBranch, panel);

         ComponentColors.applyBackground(panel, PortalLookAndFeel.getPanelBackground());
      }
   }

   public final JComponent getPanel()
   {
      return panel;
   }

   /**
    * Leaves panel and model null, so getPanel on such an instance returns null.
    */
   public EndToEndPanel()
   {
   }


   /**
    * Ceiling division for positive operands: 10 and 4 give 10/4 = 2, remainder 2 is nonzero, so 3;
    * 8 and 4 give 2. A ratio of 0 throws ArithmeticException.
    */
   public static int divideRoundUp(int val, int ratio)
   {
      int result = val / ratio;
      if ((val % ratio) != 0)
      {
         ++result;
      }
      return result;
   }
}
