/*
 * Chooses a mode from three accessors: a list of allowed choices, a circuit type whose capability
 * is preferred, and a target holding the current selection. operate writes the capability into the
 * target and returns it when the list allows it; otherwise it returns the target's current value
 * if still allowed, else SdhMode.NONE, without writing. inverse does nothing.
 */
package unnamed;

import java.util.List;

final class SelectionOperator implements Operation
{
   private final Accessor listSource;
   private final Accessor selectionSource;
   private final Accessor selectedTarget;

   public SelectionOperator(Accessor list, Accessor select, Accessor target) {
      super();
      listSource = list;
      selectionSource = select;
      selectedTarget = target;
   }

   public void inverse(Object value) {
   }

   public Object operate() {
      List choices;
      if ((choices = (List)listSource.getValue()).contains(((CircuitType)selectionSource.getValue()).getCapability())) {
         wmt.common.framework.SdhMode capability = ((CircuitType)selectionSource.getValue()).getCapability();
         selectedTarget.setValue(capability);
         return capability;
      } else {
         wmt.common.framework.SdhMode captured;
         if (choices.contains(captured = (wmt.common.framework.SdhMode)selectedTarget.getValue())) {
            return captured;
         } else {
            return wmt.common.framework.SdhMode.NONE;
         }
      }
   }

   public OutputTarget[] getOperands() {
      // Operands are listed in the order target, selection source, list source.
      return new Accessor[] {selectedTarget, selectionSource, listSource};
   }
}
