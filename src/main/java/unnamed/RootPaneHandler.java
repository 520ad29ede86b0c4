/*
 * Callbacks that attach behaviour to a root pane with install and remove it with release.
 */
package unnamed;

import javax.swing.JRootPane;

public interface RootPaneHandler{

	public abstract void install(JRootPane rootPane);

	public abstract void release();
}
