/*
 * Refreshes the two radio buttons of the panel from its values.
 */
package unnamed;

final class ToggleRowUpdater implements Callback
{
	private RadioSelectionPanel view;

	ToggleRowUpdater(RadioSelectionPanel panel)
	{
		view = panel;	
	}

	public final void run()
	{
		if(view.grouping.isAvailable())
		{
			// The first node decides which radio is selected, so exactly one is selected; the
			// second node enables or disables both.
			view.firstRadio.setSelected(((Boolean)view.firstNode.getValue()).booleanValue());
			view.secondRadio.setSelected(!((Boolean)view.firstNode.getValue()).booleanValue());
			
			view.firstRadio.setEnabled(((Boolean)view.secondNode.getValue()).booleanValue());
			view.secondRadio.setEnabled(((Boolean)view.secondNode.getValue()).booleanValue());
		}
		else
		{
			view.firstRadio.setEnabled(false);
			view.secondRadio.setEnabled(false);
		}
	
		if(view.labelOne.isAvailable())
		{
			// An unavailable label shows as "???".
			view.firstRadio.setText((String)view.labelOne.getValue());
		}
		else
		{
			view.firstRadio.setText("???");
		}
	
		if(view.labelTwo.isAvailable())
		{
			view.secondRadio.setText((String)view.labelTwo.getValue());
		}
		else
		{
			view.secondRadio.setText("???");
		}

		// Both buttons share the third label as tooltip; when it is unavailable the tooltip is
		// left unchanged.
		if(view.labelThree.isAvailable())
		{
			view.firstRadio.setToolTipText((String)view.labelThree.getValue());
			view.secondRadio.setToolTipText((String)view.labelThree.getValue());
		}
	}

	
}
