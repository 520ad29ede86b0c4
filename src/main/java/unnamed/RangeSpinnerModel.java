package unnamed;

import java.util.ArrayList;

import javax.swing.AbstractSpinnerModel;

/**
 * A spinner model whose value is a whole RangeModel rather than a number. Stepping is delegated to
 * the range.
 */
final
class RangeSpinnerModel extends AbstractSpinnerModel
{
	// instance variables
	
	private RangeModel range;
	final boolean enabled;
	
	/*================================================================================================
	 *					c o n s t r u c t o r
	 *----------------------------------------------------------------------------------------------*/
	
	public RangeSpinnerModel ( boolean enabled )
	{
		this.range = new RangeModel (
			new IntRange(1, 2),
			new IntRange(0, 100),
			100,
			null,
			100,
			new ArrayList< Integer >());
		this.enabled = enabled;		
	}
	
	/*================================================================================================
	 *					g e t N e x t V a l u e
	 *----------------------------------------------------------------------------------------------*/
	
	public Object getNextValue()
	{
		return( range.getNextValue() );
	}
	
	/*================================================================================================
	 *					g e t P r e v i o u s V a l u e
	 *----------------------------------------------------------------------------------------------*/

	public Object getPreviousValue()
	{
		return( range.getPreviousValue() );
	}

	/*================================================================================================
	 *					g e t V a l u e
	 *----------------------------------------------------------------------------------------------*/

	public Object getValue()
	{
		// Returns the live range object, not a copy.
		return( range );
	}

	/*================================================================================================
	 *					s e t V a l u e
	 *----------------------------------------------------------------------------------------------*/

	public void setValue( Object newValue )
	{
            // A RangeModel is taken as given, and a String is parsed by the current range. Any
            // other type leaves newRange null.
            RangeModel newRange = null;
            if ( newValue instanceof RangeModel )
                newRange = ( RangeModel) newValue;
            else if ( newValue instanceof String )
                newRange = range.parseRange( (String) newValue );

            // Listeners are notified only when the new range differs by equals; an equal value
            // changes nothing.
            if ( !this.range.equals( newRange ) )
            {
                this.range = newRange;
                fireStateChanged();
            }
	}
}
