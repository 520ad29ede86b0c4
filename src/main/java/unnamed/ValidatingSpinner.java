/*
 * JSpinner whose text turns red while an ErrorReportingModel reports errors. A change listener
 * registered at construction reacts to value changes, and updateForeground first fires an
 * ObjectEvent to the validation listeners, then sets the colour. Tooltips go to both the spinner
 * and its editor's text field. refresh commits the typed text and, if it does not parse, puts the
 * model's value back into the editor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * A spinner that notifies listeners of changes and shows its text in red
 * while its model reports errors.
 */
public class ValidatingSpinner extends JSpinner implements Refreshable
{
    /**
     * Validation listeners; each call to updateForeground sends them an ObjectEvent.
     */
    private ListenerDispatcher listeners = new ListenerDispatcher();

    /**
     * False until the first setValue call, then true for good.
     */
    boolean valueSet = false;

    /**
     * Constructor.
     */
    public ValidatingSpinner()
    {
        // Swing's default number model: value 0, no bounds, step 1.
        this(new SpinnerNumberModel());
    }

    /**
     * Constructor; sets the model for the spinner.
     *
     * @param model The underlying model to set.
     */
    public ValidatingSpinner(final SpinnerModel model)
    {
        super(model);

        this.addChangeListener(new SpinnerForegroundListener(this));
    }

    public void setToolTipText(final String text)
    {
        // For the default editors, the first child is the text field, which covers most of the
        // spinner, so it needs the tooltip too.
        final Component component = getEditor().getComponent(0);
        if (component instanceof JComponent)
        {
            ((JComponent) component).setToolTipText(text);
        }

        super.setToolTipText(text);
    }

    public void setValue(final Object object)
    {
        if (!this.valueSet)
        {
            this.valueSet = true;
        }

        // Setting the value fires change events, which reach the foreground listener.
        super.setValue(object);
    }

    /**
     * Adds a validation listener.
     *
     * @param listener The listener to add.
     */
    public final synchronized void addValidationListener(final ModelEventListener listener)
    {
        // Synchronized like removeValidationListener, so adding and removing share one monitor.
        listeners.addListener(listener);
    }

    /**
     * Removes a validation listener.
     *
     * @param listener The listener to remove.
     */
    public final synchronized void removeValidationListener(final ModelEventListener listener)
    {
        listeners.removeListener(listener);
    }

    public final void refresh()
    {
        try
        {
            // Parses the editor text into the model; text that does not parse throws
            // ParseException.
            super.commitEdit();
            if (this.getModel() instanceof ErrorReportingModel)
            {
                this.getModel();
            }
        }
        catch (ParseException ex)
        {
            // Restores the editor text to the model's current value, so the invalid input is
            // dropped.
            try
            {
                ((DefaultEditor) getEditor()).getTextField().setValue(getValue());
            }
            catch (Exception ex2)
            {
                // Any failure here trips only when assertions are enabled; otherwise it is
                // ignored.
                assert false;
            }
        }
    }

    public final JTextField getTextField()
    {
        return getEditorField();
    }

    public final JTextField getEditorField()
    {
        // The cast requires the editor's first child to be a JTextField; otherwise it throws
        // ClassCastException.
        return (JTextField) getEditor().getComponent(0);
    }

    protected final void updateForeground()
    {
        // Listeners are told on every call, whatever the model type.
        listeners.fireEvent(new ObjectEvent(this));
        final SpinnerModel model = getModel();
        if (model instanceof ErrorReportingModel)
        {
            if (((ErrorReportingModel) model).getErrors().isEmpty())
            {
                // With no errors, the colour is reset to the editor's own foreground; models of
                // other types leave the colour unchanged.
                setEditorColor(getEditor().getForeground());
            }
            else
            {
                setEditorColor(Color.RED);
            }
        }
    }

    private void setEditorColor(final Color color)
    {
        // Guards against an editor with no children, where getEditorField would fail.
        if (getEditor().getComponentCount() > 0)
        {
            getEditorField().setForeground(color);
        }
    }
}
