package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that removes selected filter from the list
 */
final class RemoveItemListener
   implements ActionListener
{
   private PerformanceFilterDialog owner;

   RemoveItemListener(PerformanceFilterDialog dialog)
   {
      owner=dialog;
   }

   /**
    * The filter is removed from the service first, then from the display list.
    */
   public final void actionPerformed(ActionEvent actionevent)
   {
      // Get the selected filter
      String s=(String)owner.filterModel.getSelectedItem();
      // Remove the filter
      owner.filterService.deleteNode(owner.context,s);
      // Remove it from the display
      owner.filterModel.removeElement(s);
      // Buttons are updated last, once the list no longer holds the filter.
      owner.updateButtons();
   }
}
