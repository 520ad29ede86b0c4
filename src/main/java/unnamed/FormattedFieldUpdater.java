package unnamed;

/**
 * Conditionally updates the text of a labeled field.
 */
final class FormattedFieldUpdater implements Callback {

    private Accessor valueSource;
    private FormattedValueLabel field;

    /**
     * Creates a new updater.
     *
     * @param field field to update
     * @param valueSource value source
     */
    FormattedFieldUpdater(FormattedValueLabel field, Accessor valueSource) {
        this.field = field;
        this.valueSource = valueSource;
    }

    /* (non-Javadoc)
     * @see unnamed.Callback#run()
     */
    public final void run() {
        // Without a valid value the label is refreshed rather than formatted.
        if (!this.valueSource.isValid()) {
            this.field.refreshLabel();
        } else {
            String newText = this.field.format.format(this.valueSource.getValue());
            // Compared before setText overwrites the old text, so the panel is revalidated only
            // when the displayed text actually changes.
            boolean updated = !Preconditions.equalOrNull(newText, this.field.label.getText());
            this.field.panel.showComponent(this.field.label, true);
            this.field.label.setText(newText);
            if (updated) {
                this.field.panel.revalidate();
            }
        }
    }
}
