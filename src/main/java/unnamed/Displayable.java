/*
 * A service interface for anything that supplies a Swing view and a title.
 */
package unnamed;

import javax.swing.JComponent;

public interface Displayable extends wmt.common.framework.ServiceInterface
{
    public abstract JComponent getView();

    public abstract String getTitle();
}
