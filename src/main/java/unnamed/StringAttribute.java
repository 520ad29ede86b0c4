/*
 * Holds a text value for a protocol object and writes it after the superclass fields as a two-byte
 * length followed by the string's bytes in the platform default charset. A null value is stored as
 * the empty string.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A protocol object whose value is text, sent as its bytes.
 */
public class StringAttribute extends ProtocolObject {
    private String value = "";

    public StringAttribute(DatabaseContext context, ColumnInfo definition, int instance) {
        super(context, definition, instance);
    }

    public StringAttribute(DatabaseContext context, ColumnInfo definition, VersionNumber instance) {
        super(context, definition, instance);
    }

    public String getValue() {
        return value;
    }

    public String getStringValue() {
        return value;
    }

    public void setStringValue(String value) {
        this.value = value == null ? "" : value;
    }

    public void setValue(Object value) {
        setStringValue(value == null ? null : value.toString());
    }

    public void write(DataOutputStream out, boolean withData) throws IOException {
        super.write(out, withData);
        // Without data a zero length is still written, so the field stays present in the stream.
        byte[] b = withData ? value.getBytes() : new byte[0];
        out.writeShort(b.length);
        out.write(b);
    }

    public void read(DataInputStream in, boolean withData) throws IOException {
        super.read(in, withData);
        if (withData) {
            // The byte count comes from getPayloadLength; without data the current value is left
            // unchanged.
            byte[] b = new byte[getPayloadLength()];
            in.readFully(b);
            value = new String(b);
        }
    }

    public String toString() {
        return value;
    }
}
