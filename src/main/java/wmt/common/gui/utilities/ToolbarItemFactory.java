package wmt.common.gui.utilities;

import javax.swing.JComponent;

import unnamed.DebouncedToolbar;

/** Makes one item of a status tool bar. */
public interface ToolbarItemFactory
{
    JComponent create(DebouncedToolbar owner);
}
