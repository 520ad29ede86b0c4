/*
 * Panel whose setEnabled also sets the same flag on each direct child component, so disabling the
 * panel disables its contents.
 */
package unnamed;

import javax.swing.JPanel;

final class EnableAwarePanel
  extends JPanel
{
  EnableAwarePanel(AlarmIndicatorPanel owner) {}
  
  public final void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    boolean valueEnabled = enabled;
    EnableAwarePanel ofPanel = this;
    int componentCount = ofPanel.getComponentCount();
    for (int i = 0; i < componentCount; i++) {
      ofPanel.getComponent(i).setEnabled(valueEnabled);
    }
  }
}
