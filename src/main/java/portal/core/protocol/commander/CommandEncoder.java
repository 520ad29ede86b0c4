package portal.core.protocol.commander;

import unnamed.RemoteService;

/**
 * Encodes a value as a packet's payload: an address as the four octets an IP_ADDRESS object holds.
 */
public final class CommandEncoder {
    private CommandEncoder() {
    }

    public static byte[] encode(RemoteService address) {
        return address.getBytes();
    }
}
