package unnamed;

import java.awt.Component;

/** A control that a view adds to the main window while it is shown. */
public interface ToolItem
{
    Component getComponent();
}
