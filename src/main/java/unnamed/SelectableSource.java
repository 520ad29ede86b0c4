/*
 * Accessor that also reports a ModelEntry selection and whether it is active.
 */
package unnamed;

public interface SelectableSource extends Accessor
{
  ModelEntry getSelection();
  
  boolean isActive();
}
