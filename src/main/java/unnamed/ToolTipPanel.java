/*
 * Panel that applies tooltip text normally but prints a stack trace to standard error whenever the
 * text is set to null, showing the call path that cleared it.
 */
package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;

final class ToolTipPanel extends JPanel {
  ToolTipPanel(SlotPresenter slotPresenter, LayoutManager layout) {
    super(layout);
  }

  @Override
  public final void setToolTipText(String text) {
    super.setToolTipText(text);
    if (text == null) {
      new Exception().printStackTrace();
    }
  }
}
