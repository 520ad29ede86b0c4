package wmt.common.components;

/**
 * Reads numbers from a record of bytes at given offsets, big-endian as the terminal sends them.
 */
final class ByteReader {
    private final byte[] data;

    ByteReader(byte[] data) {
        this.data = data;
    }

    long readLong(int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    int readInt(int offset) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }
}
