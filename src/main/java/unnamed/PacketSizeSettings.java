/*
 * Service holding a packet size and its upper bound. The bound must be set first: it starts at 0,
 * so every setPacketSize call throws until setMaxPacketSize has accepted a value from 64 (0x40) to
 * 9600 (0x2580).
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class PacketSizeSettings extends ServiceComponentBase implements PacketSizeModel {
	
	
	public PacketSizeSettings(final ServiceDescriptor sd) {
		super(sd);
	}

	public void setPacketSize(final int packetSize, boolean flg) {
		// Accepts 64 up to maxPacketSize inclusive; with a bound of 1500, 63 and 1501 throw while
		// 64 and 1500 are stored.
		if(packetSize > maxPacketSize || packetSize < 0x40)
			throw new IllegalArgumentException();
		// Writing the current value again fires nothing; flg is handed straight to fireChange.
		if(packetSize != this.packetSize) {
			this.packetSize = packetSize;
			fireChange(flg);
		}
	}

	public void setMaxPacketSize(final int maxPacketSize) {
		if(maxPacketSize < 0x40 || maxPacketSize > 0x2580) {
			throw new IllegalArgumentException(new StringBuffer().append("maxPacketSize (").append(maxPacketSize).append(") is outside valid range").toString());
		} else {
		this.maxPacketSize = maxPacketSize;
		return;
		}
	}
	
	public int getPacketSize() {
		return packetSize;
	}
	
	public int getMaxPacketSize() {
		return maxPacketSize;
	}

	private int packetSize;
	
	private int maxPacketSize;
	
}
