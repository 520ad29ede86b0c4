/*
 * Binds a decimal model to an edit field in both directions: attach copies the model value into
 * the field and starts listening to both sides, and detach stops both. refreshField rewrites the
 * field only when its text differs from the model value as the field would show it. commitField
 * parses field text back into the model. Text turns black for a valid model value and red for an
 * invalid or unparseable one.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import java.awt.Color;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

class ManagedNumberField implements BindingManager.Binding
{
    final DecimalModel      managedObject;

    private final ChangeListener2 managedListener;
    final ValueField               field;
	private final ModelEventListener fieldListener;

    /**
     * When true the field holds text made by the model's DecimalFormat; otherwise it holds the
     * BigDecimal itself.
     */
    private final boolean formatted;

    public ManagedNumberField( DecimalModel mo,
                               ValueField ef,
                               final boolean formatted )
    {
        this.managedObject = mo;
        this.field         = ef;
        this.formatted     = formatted;

        this.managedListener = new ChangeForwarder(this);
        this.fieldListener   = new UpdateForwarder(this);
    }

    private void pushValue( BigDecimal value )
    {
        if ( formatted )
        {
            DecimalFormat df = managedObject.getFormat();
            field.setValue( df.format ( value ) );
        }
        else
        {
            field.setValue( value );
        }

        applyValidColor(managedObject.isValid());
    }

    private void applyValidColor( boolean isValid )
    {
        field.getComponent().setForeground(isValid ? Color.BLACK : Color.RED);
    }

    public void attach()
    {
        pushValue( managedObject.getValue() );
        managedObject.addManagedObjectChangeListener( managedListener );
        field.addListener( fieldListener );
    }

    public void detach()
    {
        managedObject.removeManagedObjectChangeListener( managedListener );
        
        field.removeListener( fieldListener );
    }

    void refreshField()
    {
        String text = field.getValue().toString();
        BigDecimal value = managedObject.getValue();

        // Comparing text means a field showing the same number in another form, such as "1000"
        // where the format gives "1,000", is still rewritten.
        String expected = formatted ? managedObject.getFormat().format( value ) : value.toString();

        if ( !expected.equals( text ) )
        {
            pushValue( value );
        }
    }

    void commitField()
    {
        try
        {
            Object value = field.getValue();

            if ( value instanceof String )
            {
                // fall back to the default format when the model's format rejects the text
                try
                {
                    managedObject.setValue( new BigDecimal( managedObject.getFormat().parse( (String) value ).toString() ) );
                }
                catch ( ParseException e )
                {
                    managedObject.setValue( new BigDecimal( new DecimalFormat().parse( (String) value ).toString() ) );
                }
            }
            else
            {
                managedObject.setValue( (BigDecimal) value );
            }

            applyValidColor( managedObject.isValid() );
        }
        catch ( ParseException e )
        {
            // Reached when both the model format and the default format reject the text; the model
            // keeps its old value.
            applyValidColor( false );
        }
    }
}
