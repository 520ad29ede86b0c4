package unnamed;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.ComponentUtil;

/**
 * Holds a single component and allows replacing it
 */
public final class ComponentHolderPanel
    extends ContainerPanel
{
  private JComponent component;
  private final JPanel panel;

  public ComponentHolderPanel()
  {
    super(new ColumnLayout());
    // A single empty panel, reused by every refreshComponent call.
    panel = new JPanel();
  }

  /**
   * Replaces the component with an empty panel
   */
  public final void refreshComponent()
  {
    setComponent(panel);
  }

  /**
   * Changes the displayed component
   * @param newComponent new component
   */
  public final void setComponent(JComponent newComponent)
  {
    // An identity check skips rebuilding for the same component.
    if(newComponent == component)
    {
      return;
    }
    component = newComponent;
    ComponentHolderPanel holder = this;
    removeAll();
    // The only child, placed in cell 0,0 and stretched both ways.
    holder.add(holder.component, new GridConstraints(0, 0).fillBoth().build());
    ComponentUtil.revalidate(holder);
  }
}
