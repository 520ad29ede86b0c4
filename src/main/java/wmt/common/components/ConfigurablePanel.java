package wmt.common.components;

import javax.swing.JComponent;

/**
 A <code>ConfigurablePanel</code> is a view providing controls for
 configuring some portion of a device.
 */
public interface ConfigurablePanel {
    // //////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    // //////////////////////////////////////////////////////////////////////////////////////////
    /**
     Force the panel to update.
     */
    public void update();

    /**
     Viewable GUI component.
     */
    public JComponent getComponent();
}
