/*
 * Abstract test on SlotType; equals applies the test to a SlotType and falls back to identity
 * otherwise.
 */
package wmt.common.framework;

public abstract class Predicate 
{
   public abstract boolean matches(SlotType item);

   public boolean equals(Object selectable)
      { return selectable instanceof SlotType ? 
                  matches((SlotType)selectable) : super.equals(selectable); }
}
