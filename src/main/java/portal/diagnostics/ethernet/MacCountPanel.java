/*
 * Right-aligned label showing MAC address counts, holding the constructor text until updateCount
 * rewrites it.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import unnamed.ContainerPanel;
import unnamed.DiagnosticsView;

public final class MacCountPanel extends ContainerPanel
{
   private final JLabel countLabel;


   public MacCountPanel(String text)
   {
      countLabel = new JLabel(text);

      setLayout(new BorderLayout());
      add(countLabel, BorderLayout.EAST);
   }

   public final void updateCount(DiagnosticsView num)
   {
      // When ready the text reads "Filtered MAC Address Count: X of Y" with X from getMaxIndex and
      // Y from getMinIndex, so 12 and 40 give "12 of 40"; otherwise only getMinIndex is shown.
      if (num.isReady())
      {
         countLabel.setText("Filtered MAC Address Count: " + num.getMaxIndex() +
                            " of " + num.getMinIndex());
      }
      else
      {
         countLabel.setText("MAC Address Count: " + num.getMinIndex());
      }
   }
}
