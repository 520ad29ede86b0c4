/*
 * Refreshes a modem summary label from the link settings each time it runs. When the ready check
 * passes, the label shows frequency and modulation, the maximum rate, a power description and the
 * setting description, adding warning icons for obsolete settings and for bus incompatibility.
 * Otherwise the label and split panel are disabled. Any exception is printed and the labels keep
 * their partial state.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JLabel;

import wmt.common.framework.SdhMode;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class ModemStatusUpdater implements Callback {
	
	private JLabel iconLabel;
	private JLabel warningLabel;
	private Binder2 readyCheck;
	private Instance settings;
	private LinkEditorSections context;
	
	
	ModemStatusUpdater(LinkEditorSections context, JLabel iconLabel, JLabel warningLabel, Binder2 readyCheck, Instance settings) {
		this.context=context;
		this.iconLabel=iconLabel;
		this.warningLabel=warningLabel;
		this.readyCheck=readyCheck;
		this.settings=settings;
	}


	public final void run() {
		try {
			// Clear previous status
			this.iconLabel.setIcon(null);
			this.warningLabel.setIcon(null);
			this.iconLabel.setToolTipText(null);
			this.warningLabel.setToolTipText(null);
			
			if (this.readyCheck.isReady()) {
				this.iconLabel.setForeground(Color.BLACK);
				this.iconLabel.setEnabled(true);
				this.context.splitPanel.setEnabled(true);
				
				String frequencyText=FrequencyCellRenderer.formatMhz((Number)this.context.settingsHelper.getFrequency().getValue());
				ModulationType modulationType=(ModulationType)this.context.settingsHelper.getModulation().getValue();
				frequencyText+=" / "+modulationType;
				int maximumRate=((DecimalValue)this.settings.get(OpticalPathModels.sizeMbpsKey)).intValue();
				String powerDescription;
				
				ModulationPower power=(ModulationPower)this.context.settingsHelper.getPower().getValue();
				// Supported connectors show their own name; otherwise the power level is formatted
				// with the bus mode.
				if (CapacityPanel.isSupportedConnector(power)) {
					powerDescription=power.getName();
				}
				else{
					powerDescription=CapacityFormatter.format(this.context.timing, (DecimalValue)this.settings.get(Attributes2.POWER_LEVEL), (SdhMode)this.settings.get(Attributes2.BUS_COMPATIBILITY));
					
				}
				// A zero rate shows only the power text and returns before the obsolete and
				// compatibility checks; the text turns the "Error" colour unless modulation is
				// NONE.
				if (maximumRate==0) {
					if (modulationType!=ModulationType.NONE) {
						this.iconLabel.setForeground(PortalLookAndFeel.getColor("Error"));
					}
					this.iconLabel.setText(powerDescription);
					return;
				}
				
				String rateDescription=maximumRate+" Mbps";
				// For example, 100 with adaptive modulation gives "Up to 100 Mbps".
				if (LinkEditorSections.isAdaptive(modulationType)) {
					rateDescription="Up to "+rateDescription;
				}
				// Three HTML lines: frequency / modulation, then rate (power), then the setting
				// description.
				this.iconLabel.setText("<html>"+frequencyText+"<br>"+rateDescription+" ("+powerDescription+")<br>"+(String)this.settings.get(Attributes2.SETTING_DESCRIPTION)+"</html>");
		
				if ((Boolean)this.settings.get(Attributes2.OBSOLETE)) {
					this.iconLabel.setIcon(Icons.WARNING.getIcon());
					this.iconLabel.setToolTipText("This is an obsolete modem setting");
				}
	
				if (!((SdhMode)this.settings.get(Attributes2.BUS_COMPATIBILITY)).isCompatibleWith((CircuitType)this.context.referenceModulation.getValue())) {
					this.warningLabel.setIcon(Icons.INCOMPATIBLE.getIcon());
					this.warningLabel.setToolTipText("Incompatible with bus type");
				}
			}
			else {
				// Disable the dialog
				this.iconLabel.setEnabled(false);
				this.context.splitPanel.setEnabled(false);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
