/*
 * Shows a source's formatted value in a field's label, or clears the field while the source is not
 * ready.
 */
package unnamed;

/**
 * Update text of a field based on a value source
 */

final class FormattedFieldUpdater2 implements Callback {
    private Accessor value;
    private FormattedValueLabel field;

    FormattedFieldUpdater2(FormattedValueLabel chooser, Accessor source) {
        field = chooser;
        value = source;
    }

    public final void run() {
        if (!value.isReady()) {
            field.clear();
            return;
        }
        String s = field.format.format(value.getValue());
        // Compared before setText so the panel is revalidated only when the text actually changes,
        // which skips a layout pass on repeats.
        boolean flag = !Preconditions.equalOrNull(s, field.label.getText());
        field.panel.setComponentVisible(field.label, true);
        field.label.setText(s);
        if (flag) {
            field.panel.revalidate();
        }
    }
}
