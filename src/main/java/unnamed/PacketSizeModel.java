package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * The packet size setting of the Ethernet ports and its upper limit.
 */
public interface PacketSizeModel extends ServiceInterface {
	int getPacketSize();

	void setPacketSize(int packetSize, boolean changed);

	int getMaxPacketSize();

	void setMaxPacketSize(int maxPacketSize);
}
