/*
 * Callback that enables or disables three components together from the Boolean held by the trunk
 * model's source.
 */
package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import unnamed.Accessor;
import unnamed.Callback;
import unnamed.TrunkModel;

final class EnablementUpdater implements Callback
{
   private TrunkModel source;
   private JComponent first;
   private JComponent second;
   private JComponent third;


   EnablementUpdater(EthernetPanel2 e, TrunkModel ctx, JComponent c1,
                     JComponent c2, JComponent c3)
   {
      source = ctx;
      first = c1;
      second = c2;
      third = c3;
   }

   public final void run()
   {
      Accessor str = source.getSource();
      // An invalid source disables all three without reading its value; a valid one must hold a
      // Boolean or the cast throws.
      boolean enable = str.isValid() && ((Boolean) str.getValue()).booleanValue();

      first.setEnabled(enable);
      second.setEnabled(enable);
      third.setEnabled(enable);
   }
}
