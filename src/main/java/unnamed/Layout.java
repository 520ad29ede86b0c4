package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Hands out keyboard mnemonics so that no two components of one screen share a key. A Layout made
 * from another starts with the keys the other had taken then, and takes its own apart from it.
 */
public final class Layout
{
    private final Set used = new HashSet();
    private final List targets = new ArrayList();
    private final List keys = new ArrayList();

    public Layout() {
    }

    public Layout(Layout parent) {
        used.addAll(parent.used);
    }

    /** Takes the key without giving it to a component. */
    public final void registerKey(int key) {
        used.add(Integer.valueOf(Character.toUpperCase((char) key)));
    }

    /**
     * A negative key means the first free letter of the text. A key already taken is not given
     * again; the component then gets none.
     */
    private void assign(MnemonicTarget target, String text, int key, boolean wanted) {
        if (!wanted) {
            return;
        }
        if (key < 0) {
            key = 0;
            for (int i = 0; text != null && i < text.length() && key == 0; i++) {
                char c = Character.toUpperCase(text.charAt(i));
                if (Character.isLetterOrDigit(c) && !used.contains(Integer.valueOf(c))) {
                    key = c;
                }
            }
        } else if (used.contains(Integer.valueOf(Character.toUpperCase((char) key)))) {
            key = 0;
        }
        if (key != 0) {
            registerKey(key);
            targets.add(target);
            keys.add(Integer.valueOf(key));
            target.setMnemonic(key);
        }
    }

    /** Sets every mnemonic given so far again. */
    public final void apply() {
        for (int i = 0; i < targets.size(); i++) {
            ((MnemonicTarget) targets.get(i)).setMnemonic(((Integer) keys.get(i)).intValue());
        }
    }

    public final void add(JButton button, int key) {
        assign(new ButtonMnemonic(this, button), button.getText(), key, true);
    }

    public final void addComponent(JButton button, int key) {
        add(button, key);
    }

    public final void registerButton(JButton button, int key) {
        add(button, key);
    }

    public final void setMnemonic(JButton button, int key) {
        add(button, key);
    }

    public final void addAligned(JLabel label, int key) {
        assign(new LabelMnemonic(this, label), label.getText(), key, true);
    }

    public final void addComponent(JLabel label, int key) {
        addAligned(label, key);
    }

    /** The check box gets a key only when wanted is true. */
    public final void addAligned(JCheckBox box, int key, boolean wanted) {
        assign(new CheckBoxMnemonic(this, box), box.getText(), key, wanted);
    }

    public final void addComponent(JCheckBox box, int key, boolean wanted) {
        addAligned(box, key, wanted);
    }

    public final void setMnemonic(JRadioButton button, int key) {
        assign(new RadioButtonMnemonic(this, button), button.getText(), key, true);
    }

    public final void assign(JRadioButton button, int key) {
        setMnemonic(button, key);
    }

    public final void bindKey(JRadioButton button, int key) {
        setMnemonic(button, key);
    }

    /**
     * The key for an action named name: the letter at index if free, else the next free letter
     * of the name; 0 when the action is disabled or no letter is free.
     */
    static int findMnemonic(Layout layout, String name, int index, boolean enabled) {
        if (!enabled || name == null) {
            return 0;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = Character.toUpperCase(name.charAt((Math.max(index, 0) + i) % name.length()));
            if (Character.isLetterOrDigit(c) && !layout.used.contains(Integer.valueOf(c))) {
                layout.registerKey(c);
                return c;
            }
        }
        return 0;
    }
}
