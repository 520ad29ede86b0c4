/*
 * Supplies one Swing component for callers to display.
 */
package unnamed;

import javax.swing.JComponent;

public interface ViewProvider
{
    JComponent getView();
}
