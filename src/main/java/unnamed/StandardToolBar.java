/*
 * Non-floatable standard toolbar built from named actions. It holds back and forward, terminal
 * summary, refresh and commit, and help, with separators between the groups. The commit button is
 * a ThrobberButton limited to 3 cycles. Refresh and commit get component names of their own. The
 * addImpl override strips the mnemonic from every button the bar receives and applies a narrow
 * margin.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;

public final class StandardToolBar extends JToolBar {
  /**
   * No top or bottom margin, 2 pixels left and right.
   */
  private static final Insets BUTTON_MARGIN = new Insets(0, 2, 0, 2);

  public StandardToolBar(ActionManager actions) {
    super();

    setName("Standard");
    setFloatable(false);

    addActionButton(actions.getAction("FileBackPage"));
    addActionButton(actions.getAction("FileForwardPage"));
    addSeparator();
    addActionButton(actions.getAction("DiagTerminalSummary"));
    addSeparator();
    JButton refreshButton = new JButton(actions.getAction("FileRefreshAll"));
    refreshButton.setName("ToolbarRefreshButton");
    addButton(refreshButton);

    ThrobberButton commitButton = new ThrobberButton(actions.getAction("FileCommitAll"));
    commitButton.setCycleLimit(3);
    commitButton.setName("ToolbarCommitButton");
    addButton(commitButton);

    addSeparator();
    addActionButton(actions.getAction("HelpContextSensitive"));
  }

  /**
   * Buttons never take keyboard focus when clicked.
   */
  private void addButton(Component button) {
    button.setFocusable(false);
    add(button);
  }

  private void addActionButton(Action action) {
    addButton(new JButton(action));
  }

  /**
   * Container.add routes every addition through addImpl, so each button gets these settings
   * however it was added.
   */
  protected void addImpl(Component comp, Object constraints, int index) {
    super.addImpl(comp, constraints, index);

    if (comp instanceof AbstractButton) {
      ((AbstractButton) comp).setMnemonic(KeyEvent.VK_UNDEFINED);
      ((AbstractButton) comp).setMargin(BUTTON_MARGIN);
    }
  }
}
