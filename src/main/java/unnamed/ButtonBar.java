/*
 * Lays out buttons, and optionally spacers, in a single line inside a ContainerPanel. Each new
 * component takes the next free index, equal to the panel's current component count. The embedded
 * layout puts a 6-pixel gap above every component but the first, and the other layout puts it to
 * the left. The dialog and frame constructors keep the window's root pane so addButton can make a
 * button its default button.
 */
package unnamed;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;

import wmt.common.gui.utilities.GridConstraints;

public final class ButtonBar {

    private final ContainerPanel panel;

    /**
     * True only for the ButtonBar(boolean) constructor; it picks the layout where gaps go above
     * each new component.
     */
    private final boolean embedded;

    /**
     * Null unless built from a dialog or frame, so passing defaultButton as true needs one of
     * those constructors.
     */
    private final JRootPane rootPane;

    public ButtonBar() {
        super();

        panel = new ContainerPanel(new ColumnLayout());

        this.embedded = false;

        this.rootPane = null;
    }

    public ButtonBar(final boolean embedded) {
        super();

        panel = new ContainerPanel(new ColumnLayout());

        this.embedded = true;

        this.rootPane = null;
    }

    public ButtonBar(final JDialog dialog) {
        this(dialog, false);
    }

    private ButtonBar(final JDialog dialog, final boolean embedded) {
        super();

        panel = new ContainerPanel(new ColumnLayout());

        this.embedded = false;

        this.rootPane = dialog.getRootPane();
    }

    public ButtonBar(final JFrame frame) {
        this(frame, false);
    }

    private ButtonBar(final JFrame frame, final boolean embedded) {
        super();

        panel = new ContainerPanel(new ColumnLayout());

        this.embedded = false;

        this.rootPane = frame.getRootPane();
    }

    /**
     * For example, the third button in the non-embedded layout finds 2 components already there,
     * so it takes index 2 with a 6-pixel left inset, while the first takes index 0 with no inset.
     */
    public final JButton addButton(final String text, final ActionListener listener, final boolean defaultButton) {
        final JButton button = new JButton(text);

        button.addActionListener(listener);

        final JButton component = button;

        if (embedded) {
            final Insets insets = new Insets(getLastColumn() == 0 ? 0 : 6, 0, 0, 0);

            panel.add(component, new GridConstraints(0, getLastColumn()).span(1, 1).insets(insets)
                    .fillHorizontal().build());
        } else {
            final Insets insets = new Insets(0, getFirstColumn() == 0 ? 0 : 6, 0, 0);

            panel.add(component, new GridConstraints(getFirstColumn(), 0).insets(insets).build());
        }

        if (defaultButton)
            rootPane.setDefaultButton(button);

        return button;
    }

    /**
     * The spacer takes the next free index like a button and fills both ways.
     */
    public final void addSpacer() {
        panel.add(new EmptyPanel(), new GridConstraints(getFirstColumn(), getLastColumn()).fillBoth().build());
    }

    /**
     * Together with getLastColumn, this gives the grid cell for the next component: one coordinate
     * is 0 and the other is the component count.
     */
    private int getFirstColumn() {
        if (embedded)
            return 0;

        return panel.getComponentCount();
    }

    private int getLastColumn() {
        if (embedded)
            return panel.getComponentCount();

        return 0;
    }

    public final ContainerPanel getPanel() {
        return panel;
    }
}
