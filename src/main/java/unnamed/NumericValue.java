/*
 * Encodes and decodes one integer field after the header that ProtocolObject writes and reads.
 * write sends a two-byte length, then the low getSize() bytes of the value, most significant
 * first. read puts the payload bytes together and sign-extends them to a long. validate accepts
 * payload lengths from 1 to 8 only.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A protocol object holding a signed number of up to eight bytes, big-endian on the wire; the
 * width comes from the definition (eight when it gives none).
 */
public final class NumericValue extends ProtocolObject {
    private long value;

    public NumericValue(DatabaseContext context, ColumnInfo definition, VersionNumber instance) {
        super(context, definition, instance);
    }

    protected int getSize() {
        int size = super.getSize();
        // A size of -1 means the definition gives no width, so eight bytes are used.
        return size == -1 ? 8 : size;
    }

    public long getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = ((Number) value).longValue();
    }

    public void write(DataOutputStream out, boolean withData) throws IOException {
        super.write(out, withData);
        if (!withData) {
            // Without data, only a zero length is sent and no value bytes follow.
            out.writeShort(0);
            return;
        }
        out.writeShort(getSize());
        // For example, size 2 with value 0x1234 writes 0x12 and then 0x34. writeByte keeps the low
        // eight bits, so bytes above the width are dropped.
        for (int i = getSize() - 1; i >= 0; i--)
            out.writeByte((int) (value >> (8 * i)));
    }

    public void read(DataInputStream in, boolean withData) throws IOException {
        super.read(in, withData);
        if (!withData)
            return;
        long v = 0;
        for (int i = 0; i < getPayloadLength(); i++)
            v = (v << 8) | in.readUnsignedByte();
        // With a length of 2, bits is 48, so payload 0xFFFE is shifted up and then arithmetically
        // down to -2. A length of 8 gives 0 bits and needs no extension. A length of 0 gives 64
        // and keeps the raw v, which is 0.
        int bits = 64 - 8 * getPayloadLength();
        value = bits > 0 && bits < 64 ? (v << bits) >> bits : v;
    }

    protected void validate() throws DecodeException {
        if (getPayloadLength() < 1 || getPayloadLength() > 8)
            throw new DecodeException("Received number object (" + getDefinition().getName() + ") has invalid length " + getPayloadLength());
    }

    public String toString() {
        return Long.toString(value);
    }
}
