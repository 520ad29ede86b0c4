package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A labelled control of a protection lock mode: the label (its text given, or the localized name
 * of the control's setting, with the mnemonic that focuses the control) and the choice of Primary or
 * Secondary, Off (Auto) when neither is chosen, bound to the control's node.
 */
public final class ModeChoiceField
{
    private final MnemonicLabel label = new MnemonicLabel();
    private final ChoiceControl control = new ChoiceControl(ProtectionMode2.getSelectableValues(), ProtectionMode2.OFF);

    public ModeChoiceField(String text, ChildNode node, ChildSpec spec, char mnemonic)
    {
        label.setText(text != null ? text : Localizer.localize(spec.getPrimaryName().getColumn().getName()));
        label.setDisplayedMnemonic(mnemonic);
        label.setLabelFor(control.getComponent());
        control.setModel(node);
    }

    public JLabel getLabel()
    {
        return label;
    }

    public JComponent getField()
    {
        return control.getComponent();
    }
}
