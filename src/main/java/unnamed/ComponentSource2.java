/*
 * Declares one accessor that hands out a Swing component.
 */
package unnamed;

import javax.swing.JComponent;

public interface ComponentSource2 {
  JComponent getComponent();
}
