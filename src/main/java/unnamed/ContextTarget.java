package unnamed;

import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.NodeWrapper;

/**
 * The location a terminal transaction works at: one component context.
 */
final class ContextTarget implements Changeable {
   private final ComponentContext context;

   ContextTarget(ComponentContext context) {
      Preconditions.checkNoNulls(context);
      this.context = context;
   }

   public final NodeWrapper getLocation() {
      return context;
   }
}
