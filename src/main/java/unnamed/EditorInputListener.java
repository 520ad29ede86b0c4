package unnamed;

/** Each edit of the row's field is written to its operand. */
final class EditorInputListener implements ModelEventListener {
    private final LabeledEditorRow row;

    EditorInputListener(LabeledEditorRow row) {
        this.row = row;
    }

    public final void onEvent(ObjectEvent event) {
        if (row.operand != null) {
            row.operand.setValue(row.valueComponent.getText());
        }
    }
}
