package unnamed;

import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class TooltipLabelPanel implements ComponentSource2 {
    /**
     * Field used to display the value
     */
    final JLabel label;

    /**
     * Binds the label to the model
     */
    private final Binder2 binder;

    /**
     * Format used to display the value
     */
    final Format format;

    /**
     * The label starts disabled, showing "..." with no tooltip, until the LabelUpdater bound here
     * updates it from the model.
     */
    public TooltipLabelPanel(Accessor model) {
        this((String)null);
        this.binder.bind(model, this.label, new LabelUpdater(this, model));
    }

    /**
     * The string argument is not read; this always uses a pass-through format and no tooltip.
     */
    private TooltipLabelPanel(String label) {
        this((Format)(new PassThroughFormat()), (String)null);
    }


    private TooltipLabelPanel(Format format, String tooltip) {
        this.label = new JLabel();
        this.binder = new Binder2();
        this.format = format;
        this.label.setName("label");
        this.label.setToolTipText(tooltip);
        // The label stays disabled showing "..." until it is updated.
        this.showPlaceholder();
    }

    public final JComponent getComponent() {
        return this.label;
    }

    final void showPlaceholder() {
        this.label.setEnabled(false);
        this.label.setText("...");
    }

    /** Shows the model's text as the tooltip too, and enables the label. */
    final void setTitle(String title) {
        this.label.setEnabled(true);
        this.label.setToolTipText(title);
    }
}
