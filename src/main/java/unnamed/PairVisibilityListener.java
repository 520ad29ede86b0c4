/*
 * Shows or hides the views of the panel's first two amModes entries together, following a Boolean
 * accessor; an unavailable value hides both.
 */
package unnamed;

final
class PairVisibilityListener implements Callback  {
	
	private Accessor visible; 
	private BridgePortPanel panel;
        
	PairVisibilityListener( BridgePortPanel panel, Accessor visible )
	{
		super();
		this.panel = panel;
		this.visible = visible;
	}
        
	public final void run()
	{
            boolean v = visible.isAvailable() && ((Boolean)(visible.getValue())).booleanValue();
            panel.amModes[0].getView().setVisible(v);
            panel.amModes[1].getView().setVisible(v);
	}
}
