/*
 * Sets a status label's text and foreground colour from two boolean accessors. If the upgrade flag
 * is unset or true, the label offers to enable support. Otherwise the label reports that a licence
 * upgrade is needed.
 */
package unnamed;

import java.awt.Color;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class DataPacketPlaneStatusUpdater implements Callback {
	
	private Accessor upgradeCheck;
	private StatusHolder statusHolder;
	private Color defaultColor;
	private Accessor packetPlaneCheck;

	
	DataPacketPlaneStatusUpdater(final LinkEditorSections context, Color defaultColor, Accessor upg, StatusHolder poll, Accessor dp) {
		this.defaultColor=defaultColor;
		this.upgradeCheck=upg;
		this.statusHolder=poll;
		this.packetPlaneCheck=dp;
	}
	

	public final void run() {
		Color color=this.defaultColor;
		
		if (!this.upgradeCheck.isSet() || (Boolean)this.upgradeCheck.getValue()) {
			this.statusHolder.setStatusText("Enable Data Packet Plane support for this RAC module");
		}
		else {
			this.statusHolder.setStatusText("Data Packet Plane support requires a licence upgrade");

			// The look-and-feel "Error" colour is used only when support is requested without the
			// upgrade; in every other case the default colour is restored, so a stale error colour
			// never remains.
			if (this.packetPlaneCheck.isSet() && (Boolean)this.packetPlaneCheck.getValue()) {
				color=PortalLookAndFeel.getColor("Error");
			}
		}
		
		this.statusHolder.getStatusLabel().setForeground(color);
	}
}
