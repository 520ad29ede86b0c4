/*
 * Wraps a formatted label whose mouse events go to SelectableMouseHandler. The source constructor
 * binds the label to the given accessor through a ParameterBinding that reports changes to
 * SelectableChangeHandler.
 */
package unnamed;

import java.awt.Cursor;

import javax.swing.JComponent;

public final class SelectablePanel implements ComponentSource2 {
    private FormattedValueLabel chooser = new FormattedValueLabel();
    Accessor valueSource;

    public SelectablePanel() {
        chooser.getComponent().setCursor(new Cursor(12));
        chooser.getComponent().addMouseListener(new SelectableMouseHandler(this));
    }

    /**
     * Only this constructor sets valueSource; the no-argument one leaves it null.
     */
    public SelectablePanel(Accessor source) {
        this();
        Accessor target = source;
        SelectablePanel owner = this;
        owner.valueSource = new ParameterBinding(target, new SelectableChangeHandler(owner));
        owner.chooser.bind(owner.valueSource);
    }

    public final JComponent getComponent() {
        return chooser.getComponent();
    }
}
