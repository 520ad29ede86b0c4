/*
 * Wraps a panel holding a warning-icon label that stays hidden until a bound value supplies text.
 * bind turns an accessor into a condition, bindCallback turns a condition into conditional text,
 * and bindDescription registers a deferred action with the binder for the given scope and this
 * panel. Each path ends in showMessage.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import wmt.common.gui.utilities.Icons;

public final class TitledLabelPanel implements ComponentSource2 {
    public TitledLabelPanel(String s) {
        panel = new ContainerPanel(new BorderLayout());
        observers = new Binder2();
        title = s;
        // The alignment 2 is SwingConstants.LEFT, so the icon and text are left-aligned.
        label = new JLabel(title, Icons.WARNING.getIcon(), 2);
        label.setVisible(false);
        panel.add(label);
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final void bind(Accessor jp) {
        bindCallback(jp, new ValueEnabledCondition(this, jp));
    }

    public final void bindCallback(ChangeNotifier scope, Condition3 condition) {
        bindDescription(scope, new ConditionalTextValue(this, condition));
    }

    public final void bindDescription(ChangeNotifier scope, Labeled labeled) {
        observers.bind(scope, panel, new DeferredAddAction(this, labeled));
    }

    // Shows the label with the given text, or hides it when there is none.
    static void showMessage(TitledLabelPanel owner, Labeled labeled) {
        String s;
        // A null text hides the label but leaves its old text in place; any non-null text, even an
        // empty one, shows it.
        if ((s = labeled.getText()) != null) {
            owner.label.setText(s);
        }
        owner.label.setVisible(s != null);
    }

    private final ContainerPanel      panel;
    final         JLabel        label;
    private final Binder2 observers;
    final  String  title;
}
