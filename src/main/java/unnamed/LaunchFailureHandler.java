/*
 * On each value, it checks the IDU partner's active remote service and either passes it to the
 * consumer or shows an error dialog.
 */
package unnamed;

import javax.swing.JOptionPane;

final class LaunchFailureHandler implements ValueReceiver
{
	private ValueConsumer handler;

	private IduPartnerModel partner;

	LaunchFailureHandler(final IduPartnerModel partner, final ValueConsumer handler)
	{
		this.partner = partner;
		this.handler = handler;
	}

	public void onValue(final Object o)
	{
		// It acts only while the partner's secondary is active. Otherwise it returns with no
		// effect; the assert fails only when assertions are enabled.
		if(!partner.isSecondaryActive())
		{
			assert false;
			return;
		}

		final RemoteService oo = partner.getActiveState();
		// A null service, or one equal to the service built from the fixed address here, gets the
		// error dialog instead of being passed on.
		if(oo == null || oo.equals(RemoteService.forAddress("0.0.0.0")))
		{
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
				new StringBuffer().append("Unable to launch ")
					.append(wmt.common.app.AppInfo.getName())
					.append(" to IDU partner. \n")
					.append("Check that the partner is powered-on and the protection cable is correctly installed.")
					.toString(),
				"Error",
				JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			handler.accept(oo);
		}
	}
}
