package portal.core.protocol.commander;

/** Reads the terminal's binary numbers: big-endian, unsigned. */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static long decode(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < bytes.length; i++)
            value = (value << 8) | (bytes[i] & 0xFF);
        return value;
    }
}
