/*
 * Callback for value changes that also exposes its current value.
 */
package unnamed;

public interface ValueListener extends ItemFinder
{
   void onValueChanged(Object processor, ProtectionRingModel source, Object oldValue, Object newValue);

   Object getValue();
}
