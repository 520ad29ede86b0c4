/*
 * Contract for something that attaches to a panel, accepts or declines a component context, and
 * supplies grid constraints.
 */
package unnamed;

import javax.swing.JPanel;

import wmt.common.framework.ComponentContext;
import wmt.common.gui.utilities.GridConstraints;

interface PanelHandler
{

    public abstract void attachPanel(JPanel jpanel);

    public abstract boolean accepts(ComponentContext componentcontext);

    public abstract GridConstraints getView();
}
