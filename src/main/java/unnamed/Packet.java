/*
 * Holds a protocol object's value as raw bytes and writes it to, or reads it from, a data stream
 * after the base object's own fields. Every getter returns the held array itself, and every setter
 * funnels into setBytes, which turns null into an empty array. Only toByteArray returns a copy, so
 * changing a getter's result changes the packet.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A protocol object whose value is a string of bytes.
 */
public class Packet extends ProtocolObject {
    private byte[] bytes = new byte[0];

    public Packet(DatabaseContext context, ColumnInfo definition, int instance) {
        super(context, definition, instance);
    }

    public Packet(DatabaseContext context, ColumnInfo definition, VersionNumber instance) {
        super(context, definition, instance);
    }

    public final byte[] getBytes() {
        return bytes;
    }

    public final byte[] getData() {
        return bytes;
    }

    public final byte[] getValue() {
        return bytes;
    }

    public final byte[] getPayload() {
        return bytes;
    }

    public final byte[] toByteArray() {
        return (byte[]) bytes.clone();
    }

    public final void setBytes(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public final void setData(byte[] bytes) {
        setBytes(bytes);
    }

    public final void setPayload(byte[] bytes) {
        setBytes(bytes);
    }

    public final void setBytesValue(byte[] bytes) {
        setBytes(bytes);
    }

    public final void setString(String text) {
        // Uses the platform's default charset, so the bytes stored for non-ASCII text depend on
        // where the code runs.
        setBytes(text.getBytes());
    }

    protected final void writeBytes(byte[] bytes) {
        setBytes(bytes);
    }

    /** Takes a byte array (or a ByteArrayValue's) as it is and any other value as the bytes of its text. */
    public void writeValue(Object value) {
        writeBytes(value instanceof byte[] ? (byte[]) value : value instanceof ByteArrayValue
            ? ((ByteArrayValue) value).getBytes() : String.valueOf(value).getBytes());
    }

    public final void setValue(Object value) {
        writeValue(value);
    }

    public final void write(DataOutputStream out, boolean withData) throws IOException {
        super.write(out, withData);
        // The length goes out as a 16-bit short; without data it is 0 and no bytes follow it.
        out.writeShort(withData ? bytes.length : 0);
        if (withData)
            out.write(bytes);
    }

    public final void read(DataInputStream in, boolean withData) throws IOException {
        super.read(in, withData);
        if (withData) {
            bytes = new byte[getPayloadLength()];
            // readFully fills the whole array or throws EOFException if the stream ends first.
            in.readFully(bytes);
        }
    }

    public String toString() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++)
            s.append(i == 0 ? "" : " ").append(Integer.toHexString((bytes[i] & 0xFF) | 0x100).substring(1));
        return s.toString();
    }
}
