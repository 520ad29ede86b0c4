/*
 * Forwards every document change, whether an insert, a removal or an attribute change, to the
 * owner form's contentChanged, so the form reacts the same way to all three.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class OwnerChangeListener implements DocumentListener
{

    OwnerChangeListener(OwnerForm form, OwnerFormAccess access)
    {
        this.form = form;
    }

    @Override
    public final void changedUpdate(DocumentEvent event)
    {
        form.contentChanged();
    }

    @Override
    public final void insertUpdate(DocumentEvent event)
    {
        form.contentChanged();
    }

    @Override
    public final void removeUpdate(DocumentEvent event)
    {
        form.contentChanged();
    }

    private OwnerForm form;
}
