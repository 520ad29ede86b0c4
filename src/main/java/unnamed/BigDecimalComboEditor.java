/*
 * Editor for a FilterComboBox built on a LimitedTextField. The field is the editor component, and
 * it carries the combo's action listeners and the given model event listener. Its raw text is what
 * getItem returns. setItem turns a BigDecimal into text with the owner's format and any other
 * object with toString, and keeps null as null.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.ComboBoxEditor;

final class BigDecimalComboEditor
    implements ComboBoxEditor
{

    public BigDecimalComboEditor(FilterComboBox filtercombobox, ModelEventListener modeleventlistener)
    {
        owner = filtercombobox;
        editor = new LimitedTextField();
        editor.addModelEventListener(modeleventlistener);
    }

    public final void selectAll()
    {
        editor.selectAll();
        editor.requestFocusInWindow();
    }

    public final Component getEditorComponent()
    {
        return editor;
    }

    public final void addActionListener(ActionListener actionlistener)
    {
        editor.addActionListener(actionlistener);
    }

    public final void removeActionListener(ActionListener actionlistener)
    {
        editor.removeActionListener(actionlistener);
    }

    public final Object getItem()
    {
        // This is always a String, so a BigDecimal put in through setItem comes back in its
        // formatted text form.
        return editor.getText();
    }

    public final void setItem(Object obj)
    {
        String s;
        if(obj == null)
            s = null;
        else
        if(obj instanceof BigDecimal)
            s = owner.format.format(obj);
        else
            s = obj.toString();
        // Popup visibility decides the path: setTextSilently while the popup is open, setText
        // otherwise.
        if(owner.isPopupVisible())
        {
            editor.setTextSilently(s);
            return;
        } else
        {
            editor.setText(s);
            return;
        }
    }

    private final LimitedTextField editor;
    private FilterComboBox owner;
}
