/*
 * Callback that keeps the editor's text field in step with its model. The field is enabled only
 * while the model is valid, and invalid values leave the old text in place.
 */
package unnamed;

final class OwnerStateUpdater implements Callback {
    private FloatingTextEditor owner;

    OwnerStateUpdater(FloatingTextEditor editor) {
        owner = editor;
    }

    public void run() {
        owner.textField.setEnabled(owner.model.isValid());
        if (owner.model.isValid()) {
            owner.textField.setText((String) owner.model.getValue());
        }
    }
}
