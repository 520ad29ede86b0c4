/*
 * Check box with the given text that carries a PortChannel filter for later retrieval; the
 * SnapshotFilterPanel argument is not stored.
 */
package portal.diagnostics.ethernet;

import javax.swing.JCheckBox;

import unnamed.PortChannel;

final class FilterCheckBox extends JCheckBox
{
   private PortChannel filter;

   public FilterCheckBox(SnapshotFilterPanel dSnapshot, String text, PortChannel f)
   {
      super(text);
      filter = f;
   }

   public final PortChannel getFilter()
   {
      return filter;
   }
}
