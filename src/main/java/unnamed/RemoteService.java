package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv4 address held as four octets; equal when the octets are equal, ordered as unsigned.
 */
public class RemoteService implements Comparable {
    public static final RemoteService DEFAULT = new RemoteService("0.0.0.0");
    public static final RemoteService EMPTY = DEFAULT;
    public static final RemoteService NONE = DEFAULT;
    public static final RemoteService UNKNOWN = DEFAULT;
    public static final RemoteService LOOPBACK = new RemoteService("127.0.0.1");

    private final int[] octets = new int[4];

    /** Parses dotted decimal text; IllegalArgumentException if it is no address. */
    public RemoteService(String text) {
        this(text, false);
    }

    /** With resolve set, a host name is looked up; otherwise the text must be dotted decimal. */
    public RemoteService(String text, boolean resolve) {
        if (text == null)
            throw new IllegalArgumentException("No address");
        text = text.trim();
        if (resolve && text.length() > 0 && !isValid(text)) {
            try {
                copy(InetAddress.getByName(text).getAddress());
            } catch (UnknownHostException e) {
                throw new IllegalArgumentException("Unknown host " + text);
            }
            return;
        }
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4)
            throw new IllegalArgumentException("Bad address " + text);
        try {
            for (int i = 0; i < 4; i++)
                octets[i] = Integer.parseInt(parts[i]);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad address " + text);
        }
        check();
    }

    public RemoteService(InetAddress address) {
        copy(address.getAddress());
    }

    public RemoteService(int[] values) {
        if (values.length != 4)
            throw new IllegalArgumentException("An address has four octets");
        System.arraycopy(values, 0, octets, 0, 4);
        check();
    }

    public RemoteService(byte[] bytes) {
        copy(bytes);
    }

    private void copy(byte[] bytes) {
        if (bytes == null || bytes.length != 4)
            throw new IllegalArgumentException("An address has four bytes");
        for (int i = 0; i < 4; i++)
            octets[i] = bytes[i] & 0xFF;
    }

    private void check() {
        for (int i = 0; i < 4; i++)
            if (octets[i] < 0 || octets[i] > 255)
                throw new IllegalArgumentException("Octet out of range: " + octets[i]);
    }

    public static RemoteService decode(byte[] bytes) {
        return new RemoteService(bytes);
    }

    public static RemoteService forAddress(String text) {
        return new RemoteService(text);
    }

    /** The address of the text, or null when it is no dotted decimal address. */
    public static RemoteService parse(String text) {
        return isValid(text) ? new RemoteService(text) : null;
    }

    public static RemoteService valueOf(String text) {
        return new RemoteService(text);
    }

    public static RemoteService of(String text) {
        return new RemoteService(text);
    }

    public static boolean isValid(String text) {
        try {
            new RemoteService(text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public final int[] getOctets() {
        return (int[]) octets.clone();
    }

    public final byte[] getBytes() {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++)
            b[i] = (byte) octets[i];
        return b;
    }

    public final byte[] getData() {
        return getBytes();
    }

    public final byte[] toBytes() {
        return getBytes();
    }

    public final String getAddress() {
        return toString();
    }

    public final String getHost() {
        return toString();
    }

    public final InetAddress getInetAddress() {
        try {
            return InetAddress.getByAddress(getBytes());
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    private long value() {
        return ((long) octets[0] << 24) | (octets[1] << 16) | (octets[2] << 8) | octets[3];
    }

    private static RemoteService of(long v) {
        return new RemoteService(new int[] { (int) (v >> 24) & 255, (int) (v >> 16) & 255, (int) (v >> 8) & 255, (int) v & 255 });
    }

    /** The network part of this address under the mask. */
    public final RemoteService getSubnet(RemoteService mask) {
        return of(value() & mask.value());
    }

    public final boolean isInSubnet(RemoteService network, RemoteService mask) {
        return getSubnet(mask).equals(network.getSubnet(mask));
    }

    /** A host address is neither the network nor the broadcast address of its subnet. */
    public final boolean isValidHost(RemoteService mask) {
        long host = value() & ~mask.value() & 0xFFFFFFFFL;
        return host != 0 && host != (~mask.value() & 0xFFFFFFFFL);
    }

    public final RemoteService getFirstHost(RemoteService mask) {
        return of((value() & mask.value()) + 1);
    }

    public final RemoteService getLastHost(RemoteService mask) {
        return of((value() | ~mask.value()) - 1);
    }

    /** Keeps this address's host part and takes the network part from network. */
    public final RemoteService withNetwork(RemoteService network, RemoteService mask) {
        return of((network.value() & mask.value()) | (value() & ~mask.value()));
    }

    /** True for a subnet mask: ones, then only zeros. */
    public final boolean isFlagged() {
        long inverse = ~value() & 0xFFFFFFFFL;
        return (inverse & (inverse + 1)) == 0;
    }

    /** True for a unicast address: neither multicast, reserved nor broadcast. */
    public final boolean isReady() {
        return octets[0] < 224;
    }

    /** A route's destination: a unicast address (or none, 0.0.0.0). */
    public final boolean isValid() {
        return isReady();
    }

    /** This subnet mask suits the destination: a mask, with no host bits set in the destination. */
    public final boolean isCompatibleWith(RemoteService destination) {
        return isFlagged() && destination.getSubnet(this).equals(destination);
    }

    /**
     * This next hop suits a route to the destination network under the mask: none (0.0.0.0), or a
     * unicast address outside that network.
     */
    public final boolean isAllowed(RemoteService mask, RemoteService network, RemoteService destination) {
        return equals(DEFAULT) || (isReady() && !equals(destination) && !getSubnet(mask).equals(network));
    }

    public final int compareTo(Object o) {
        long a = value(), b = ((RemoteService) o).value();
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public final boolean equals(Object o) {
        return o instanceof RemoteService && ((RemoteService) o).value() == value();
    }

    public final int hashCode() {
        return (int) value();
    }

    public final String toString() {
        return octets[0] + "." + octets[1] + "." + octets[2] + "." + octets[3];
    }
}
