package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that adds a new filter to the list
 */
final class AddItemListener
   implements ActionListener
{
   private PerformanceFilterDialog owner;

   AddItemListener(PerformanceFilterDialog dialog)
   {
      owner=dialog;
   }

   /**
    * The filter is stored in the service before it is added to the displayed list.
    */
   public final void actionPerformed(ActionEvent actionevent)
   {
      // Get the currently entered string
      String s=(String)owner.filterModel.getSelectedItem();
      // Add it to the list
      owner.filterService.saveNode(owner.context,s,owner.stringClass);
      owner.addFilterEntry(s);
      // Buttons are updated after the list has changed.
      owner.updateButtons();
   }
}
