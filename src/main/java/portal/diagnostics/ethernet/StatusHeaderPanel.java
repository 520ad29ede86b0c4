/*
 * Stacks three labels for one aggregation path from PathStatusModels: the aggregate label as a
 * bold white badge on dark cyan with a rounded border, the secondary accessor below it grown
 * horizontally, and the primary status in DisplayFormats.PLAIN.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JComponent;

import unnamed.ColumnLayout;
import unnamed.ComponentSource2;
import unnamed.ContainerPanel;
import unnamed.DisplayFormats;
import unnamed.RoundedBorder;
import unnamed.FormattedValueLabel;

import wmt.common.gui.utilities.GridConstraints;

public final class StatusHeaderPanel implements ComponentSource2
{
   /**
    * 2 px on every side of each stacked label.
    */
   private static final Insets padding = new Insets(2, 2, 2, 2);
   /**
    * Shared by the badge background and its border so both match.
    */
   private static final Color accentColor = Color.CYAN.darker();
   private static final Color textColor = Color.WHITE;

   private ContainerPanel panel;


   public StatusHeaderPanel(PathStatusModels info)
   {
      panel = new ContainerPanel(new ColumnLayout());

      FormattedValueLabel item = new FormattedValueLabel(info.getAggregate());
      // A 9 pt bold Dialog font keeps the badge compact.
      item.setFont(new Font("Dialog", Font.BOLD, 9));
      item.setForeground(textColor);
      item.setBackground(accentColor);

      RoundedBorder border = new RoundedBorder(1, accentColor);
      item.getComponent().setBorder(border);
      panel.add(item.getComponent(), new GridConstraints(0, 0).insets(padding).build());

      panel.add(new FormattedValueLabel(info.getSecondary()).getComponent(),
                new GridConstraints(1, 0).insets(padding).growHorizontal().build());
      panel.add(new FormattedValueLabel(info.getPrimary(), DisplayFormats.PLAIN).getComponent(),
                new GridConstraints(2, 0).insets(padding).build());
   }

   public final JComponent getComponent()
   {
      return panel;
   }
}
