/*
 * Passes each action event it receives, unchanged, to the license certificate panel's
 * handleAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder2 implements
		ActionListener
{
	ActionForwarder2(final LicenseCertificatePanel iParamsPanelIn)
	{
		this.iParamsPanel = iParamsPanelIn;
	}
	
	public final void actionPerformed(final ActionEvent eventIn)
	{
		this.iParamsPanel.handleAction(eventIn);
	}
	
	private LicenseCertificatePanel iParamsPanel;
}
