package unnamed;

/** Shows the row's operand in its field: disabled while the operand holds no value. */
final class EditorChangeCallback implements Callback {
    private final LabeledEditorRow row;

    EditorChangeCallback(LabeledEditorRow row) {
        this.row = row;
    }

    public final void run() {
        boolean valid = row.operand.isValid();
        row.valueComponent.setEnabled(valid);
        if (valid) {
            Object value = row.operand.getValue();
            row.valueComponent.setText(value == null ? "" : value.toString());
        }
    }
}
