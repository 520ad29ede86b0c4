/*
 * A panel with a hidden icon label in its top-left cell and an empty content panel in the diagonal
 * cell below it. refresh shows the label and reset hides it. It offers no items, and its event
 * handlers do nothing.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import wmt.common.framework.ValidatableModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridConstraints;

public final class LabeledIconPanel extends AbstractPanel implements EventHandler2 {
    public LabeledIconPanel(String text, Icons imageLoader) {
        label = new JLabel();
        content = new EmptyPanel();
        label.setText(text);
        label.setIcon(imageLoader.getIcon(this, false));
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        label.setVisible(false);
        setLayout(new ColumnLayout());
        // The label has zero weight and no fill, so it keeps its preferred size; the content cell,
        // with weight 1.0 and BOTH fill, takes all extra space.
        add(label, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(content, new GridConstraints(1, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    protected final ModelIdentifier[] createItems() {
        return new ModelIdentifier[0];
    }

    public final void onEventB(Context context) {
    }

    public final void handleChange(ValidatableModel scope, AttributedEvent event) {
    }

    public final void refresh() {
        super.refresh();
        label.setVisible(true);
    }


    public final void reset() {
        label.setVisible(false);
        // The label is hidden before the superclass reset runs, the reverse of refresh, which
        // shows it after the superclass work.
        super.reset();
    }

    private final JLabel label;
    private final EmptyPanel content;
}
