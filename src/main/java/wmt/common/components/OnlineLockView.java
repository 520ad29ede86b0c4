/*
 * Contract for a panel redrawn by refresh() and shown through getComponent().
 */
package wmt.common.components;

import javax.swing.JComponent;

public interface OnlineLockView {
    public abstract void refresh();

    public abstract JComponent getComponent();
}
