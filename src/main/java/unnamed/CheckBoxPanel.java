/*
 * Lays out a setting label above a check box in a column and exposes the check box's text,
 * mnemonic and selected state. A single CheckBoxListener is created on the first listener
 * registration and attached to the check box; later registrations only call setTarget on it.
 */
package unnamed;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import wmt.common.gui.utilities.GridConstraints;

public final class CheckBoxPanel extends ContainerPanel
{
  private JCheckBox checkBox = new JCheckBox();
  private JLabel label = LayoutHelper.createSettingLabel((Object) this);
  private CheckBoxListener listener;

  public CheckBoxPanel()
  {
    super(new ColumnLayout());
    add(label, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 6), 0, 0));
    add(checkBox, new GridConstraints(1, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
  }

  public final void setCaption(String s)
  {
    checkBox.setText(s);
  }

  public final void setMnemonicChar(char c)
  {
    checkBox.setMnemonic(c);
  }

  public final void addSelectionListener(ActionListener actionlistener)
  {
    if (listener == null)
    {
      listener = new CheckBoxListener(this);
      checkBox.addActionListener(listener);
    }
    // Every registration goes through setTarget on the one shared listener, so the check box never
    // gets more than this one listener from here.
    listener.setTarget(actionlistener);
  }

  public final boolean isChecked()
  {
    return checkBox.isSelected();
  }

  public final void setChecked(boolean flag)
  {
    checkBox.setSelected(flag);
  }
}
