package unnamed;

/** Registers an editor row under its operand: the row's field shows the operand's errors. */
final class EditorBindings {
    private EditorBindings() {
    }

    static void register(LabeledEditorRow row, Accessor operand) {
        Binder.register(row.getComponent(), operand);
    }
}
