package unnamed;

import javax.swing.DefaultCellEditor;

public final class TextCellEditor extends DefaultCellEditor {
    EditorTextField textField = null;

    /**
     * The LimitedTextField passed to super is replaced by an EditorTextField with its own
     * delegate. Editing starts on a single click.
     */
    public TextCellEditor() {
        super(new LimitedTextField());
        this.setClickCountToStart(1);
        this.textField = new EditorTextField();
        this.editorComponent = this.textField;
        this.delegate = new TextFieldDelegate(this);
        this.textField.addActionListener(this.delegate);
    }

    /** The editor's delegate: an inner class of this editor, so its delegate can be a class of its own. */
    class Delegate extends EditorDelegate {
    }
}
