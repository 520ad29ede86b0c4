/*
 * Table cell editor for bounded decimal values; its field enforces the model's minimum, maximum
 * and resolution and shows them in an HTML tooltip.
 */
package unnamed;

import javax.swing.DefaultCellEditor;

public final class RangedCellEditor extends DefaultCellEditor implements Marker {

    SelectionNavigator editField = null;
    BoundedDecimalModel range = null;
    private String description;
    Class valueClass = null;
    Object value = null;

    public RangedCellEditor(BoundedDecimalModel dd, String s) {
        super(new SelectionNavigator());
        range = dd;
        description = s;
        // The tooltip lists only the bounds that are set, then the description on a new line. For
        // example, min 0, max 10, step 1 and description "dB" give "Minimum: 0  Maximum: 10
        // Resolution: 1" followed by "dB". dd and s must not be null.
        String tooltip = "";

        if (range.getMinimum() != null) {
            tooltip += new StringBuffer().append("Minimum: ").append(range.getMinimum()).append("  ").toString();
        }

        if (range.getMaximum() != null) {
            tooltip += new StringBuffer().append("Maximum: ").append(range.getMaximum()).append(" ").toString();
        }

        if (range.getStep() != null) {
            tooltip += new StringBuffer().append("Resolution: ").append(range.getStep()).toString();
        }

        if (! description.equals("")) {
            tooltip += new StringBuffer().append("\n").append(description).toString();
        }
        setClickCountToStart(1);


        editField = new SelectionNavigator();
        editField.setSelectAllOnFocus(true);
        editField.setToolTipText(TextUtil.toHtml(tooltip));
        editField.setMinimum(range.getMinimum());
        editField.setMaximum(range.getMaximum());
        editField.setResolution(range.getStep());

        // The field passed to super is replaced here by editField, and the default delegate by a
        // NumericEditorDelegate that listens to it.
        editorComponent = editField;
        delegate = new NumericEditorDelegate(this);
        editField.addActionListener(delegate);
    }

    /** The editor's delegate: an inner class of this editor, so its cell value can be numeric. */
    class Delegate extends EditorDelegate {
    }
}
