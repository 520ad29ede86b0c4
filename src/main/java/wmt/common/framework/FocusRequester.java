package wmt.common.framework;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus on to the first field of its panel.
 */
final class FocusRequester
	extends FocusAdapter
{
	/** the panel we represent */
	private InputPanel owner ;
	
//----------------------------------------------------------------------
// Constructor
//----------------------------------------------------------------------
	FocusRequester(InputPanel owner)
	{
		this.owner = owner ;
	}

//----------------------------------------------------------------------
// Public methods
//----------------------------------------------------------------------
	@Override
	public final void focusGained(FocusEvent e)
	{
		InputPanel owner = this.owner ;
		// Focus always goes to the first field. The panel must have at least one field, or the
		// array access throws.
		owner.fields[ 0 ].requestFocusInWindow() ;
	}
}
