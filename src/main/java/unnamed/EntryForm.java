package unnamed;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Two text fields and the button that confirms them: Enter in either field clicks the button, a
 * field's text is selected when it gains the focus, and the button is enabled only while both
 * fields hold text.
 */
public final class EntryForm extends JPanel
{
  final JTextField firstField = new JTextField(16);
  final JTextField secondField = new JTextField(16);
  final JButton confirmButton;

  public EntryForm(JButton confirmButton)
  {
    super(new FlowLayout(FlowLayout.LEFT));
    this.confirmButton = confirmButton;
    firstField.addFocusListener(new FieldFocusSelector(this));
    secondField.addFocusListener(new SecondFieldFocusSelector(this));
    JTextField[] fields = {firstField, secondField};
    for (int i = 0; i < fields.length; i++)
    {
      fields[i].addKeyListener(new KeyReleaseUpdater(this));
      fields[i].addKeyListener(new EnterKeyClicker(this));
      add(fields[i]);
    }
    onTextChanged();
  }

  void onTextChanged()
  {
    confirmButton.setEnabled(firstField.getText().length() > 0 && secondField.getText().length() > 0);
  }
}
