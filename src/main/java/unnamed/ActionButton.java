/*
 * Wraps one Swing button that is placed into a Layout, bound to an Accessor, and enabled or
 * disabled; clicks go to a ButtonAction holding this wrapper.
 */
package unnamed;

import javax.swing.JButton;
import javax.swing.JComponent;

public class ActionButton implements ComponentSource2
{   
	private JButton button;  
	Accessor v;

	public ActionButton( String label, String toolTip )
	{        
		button = new JButton();
		button.setText( label );

		button.setToolTipText( toolTip );
		button.setName( "button" );

		button.addActionListener(new ButtonAction(this));
    }

    public final void layoutInto( Layout c )
    {
    	c.add( button, -1 );
    }

	public final void bind( Accessor v )
	{
		this.v = v;
		// Binder2 gets its own ButtonAction, separate from the listener the constructor added to
		// the button.
		new Binder2().bind( v, button, new ButtonAction( this ) );
	}

	public final JComponent getComponent()
	{
	    return button;
	}

	public final void setEnabled(boolean b)
	{	    
	    button.setEnabled(b);	    
	}        

	private ActionButton()
	{
	}
}
