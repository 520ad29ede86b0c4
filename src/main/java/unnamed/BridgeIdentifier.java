/*
 * Renders a raw byte array as a bridge identifier: a decimal priority from the first two bytes, a
 * dash, then the last six bytes as upper-case hex pairs joined by colons. Any length other than 8
 * gives fixed unknown text. Equality compares array contents.
 */
package unnamed;

import java.util.Arrays;

public final class BridgeIdentifier {
    private final byte[] bytes;

    /**
     * The array is kept as passed, without copying, so later changes to it show up in formatId and
     * equals.
     */
    public BridgeIdentifier(byte[] value) {
        bytes = value;
    }

    public String formatId() {
        String formattedId = "";
        if (bytes.length != 8) {
            return "Unknown Bridge ID!";
        } else {
            Byte tempbyte = new Byte(bytes[0]);
            final int firstByte = tempbyte.byteValue() & 0xff;

            tempbyte = new Byte(bytes[1]);
            final int secondByte = tempbyte.byteValue() & 0xff;

            // The & 0xff masks make each byte unsigned, so the priority is read big-endian: bytes
            // 0x80, 0x00 give 32768, not a negative value.
            final long idPriority = (firstByte << 8) + secondByte;

            formattedId = String.valueOf(idPriority) + "-";
            // Example: bytes 80 00 00 1B 2C 3D 4E 5F format as "32768-00:1B:2C:3D:4E:5F"; a single
            // hex digit gets a leading zero, and the last byte gets no colon.
            for (int i = 0; i < 6; i++) {
                String sep = "";
                if (i != 5) {
                    sep = ":";
                }
                tempbyte = new Byte(bytes[i + 2]);
                final int tempIntValue = tempbyte.byteValue() & 0xff;
                String tempStrValue = String.valueOf(Integer.toHexString(tempIntValue));
                if (tempStrValue.length() == 1) {
                    tempStrValue = String.valueOf(0) + tempStrValue;
                }
                formattedId = formattedId + tempStrValue + sep;
            }
        }
        return formattedId.toUpperCase();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final BridgeIdentifier bridgeIdentifier = (BridgeIdentifier) o;

        if (!Arrays.equals(bytes, bridgeIdentifier.bytes)) return false;

        return true;
    }

    public int hashCode() {
        return 0;
    }
}
