/*
 * Creates the Swing components for a configurable component, as an array.
 */
package unnamed;

import javax.swing.JComponent;

public interface ComponentProvider
{
  public JComponent[] createComponents(wmt.common.framework.ConfigurableComponent component);
}
