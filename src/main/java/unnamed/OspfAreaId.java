/*
 * Holds a four-byte OSPF area id, prints it in dotted decimal with each octet read as unsigned,
 * and parses that form back.
 */
package unnamed;

import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * A type safe representation of an OSPF area identifier
 */
public final class OspfAreaId {
    /**
     * The caller's array is stored as given, and getBytes returns this same array, so changes to
     * it change the id.
     */
    private final byte[] address;

    /**
     * The default id has four zero octets, which isZero reports as true.
     */
    public OspfAreaId() {
        this(new byte[] { 0, 0, 0, 0 });
    }

    /**
     * Only the length is checked; a null array throws NullPointerException at the length test.
     */
    public OspfAreaId(byte[] rawStorage) {
        if (rawStorage.length != 4) {
            throw new IllegalArgumentException(
            "OSPF Area must have 4 octets");
        }
        address = rawStorage;
    }

    public final byte[] getBytes() {
        return address;
    }

    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        OspfAreaId ipAddress = (OspfAreaId) o;

        if (!Arrays.equals(address, ipAddress.address))
            return false;

        return true;
    }

    /**
     * Returns the same value for every id, which stays consistent with the array-content equals
     * above.
     */
    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        StringBuffer stringAddress = new StringBuffer();

        for (int i = 0; i < address.length; i++) {
            final byte octet = address[i];
            if (i != 0)
                stringAddress.append(".");

            // The mask reads the byte as unsigned: 200 is stored as -56, and -56 & 0xff prints as
            // 200.
            stringAddress.append(octet & 0xff);
        }

        return stringAddress.toString();
    }

    public static OspfAreaId parse(String stringAddress) {
        byte[] newAddress = new byte[4];

        // Surrounding whitespace is trimmed, and null input throws NullPointerException here.
        final String trimmedStringAddress = stringAddress.trim();

        // StringTokenizer skips empty tokens, so without this check "1..2.3.4" would yield four
        // tokens and be accepted.
        if ((trimmedStringAddress.startsWith(".")
                || trimmedStringAddress.endsWith(".") || trimmedStringAddress
                .indexOf("..") >= 0)) {
            throw new NumberFormatException("Too many dots");
        }

        final StringTokenizer tokens = new StringTokenizer(
                trimmedStringAddress, ".");

        // Three parts or five parts are both rejected here, with the same message.
        if (tokens.countTokens() != newAddress.length) {
            throw new NumberFormatException("Too many dots");
        }

        for (int i = 0; i < newAddress.length; i++) {
            final String string = tokens.nextToken();
            // Non-numeric parts, including ones with inner spaces such as "1 ", make parseInt
            // throw NumberFormatException.
            final int isubaddress = Integer.parseInt(string);

            // Values such as 256 or -1 are rejected before the narrowing cast could wrap them.
            if (isubaddress < 0 || isubaddress > 255) {
                throw new NumberFormatException(
                        "Unsigned byte value out of range");
            }

            // The cast stores 200 as -56; toString masks it back to 200.
            newAddress[i] = (byte) isubaddress;
        }

        return new OspfAreaId(newAddress);
    }

    public final boolean isZero() {
        for (int i = 0; i < address.length; i++) {
            if (address[i] != 0)
                return false;
        }
        return true;
    }
}
