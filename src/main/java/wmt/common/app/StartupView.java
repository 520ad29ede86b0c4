package wmt.common.app;

import javax.swing.JComponent;

import unnamed.RootPaneHandler;

/** The start-up window, whose content changes from the address entry to the login and back. */
public interface StartupView
{
    void setContent(JComponent component, RootPaneHandler content);
}
