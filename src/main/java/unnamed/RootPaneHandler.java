package unnamed;

import javax.swing.JRootPane;

/**
 * Attached to a root pane and later detached. detach receives no pane argument.
 */
public interface RootPaneHandler{

	public abstract void attach(JRootPane rootPane);

	public abstract void detach();
}
