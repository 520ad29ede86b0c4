package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener that selects the filter text when focus is gained
 */
final class FocusRefreshAdapter
   extends FocusAdapter
{
   private PerformanceFilterDialog owner;

   FocusRefreshAdapter(PerformanceFilterDialog dialog)
   {
      owner=dialog;
   }

   /**
    * Runs on every focus gain, so the filter text is reselected each time.
    */
   public final void focusGained(FocusEvent event)
   {
      owner.selectFilterText();
   }
}
