/*
 * Serializes one int as part of an instance. writeState writes tag byte 1 and then the four-byte
 * int. readState checks that tag before reading the int.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An integer part of an instance (VersionNumber): on the wire the type tag 1 and four bytes. Zero
 * counts as empty.
 */
public class IntegerInstance extends SerializableState {
    protected int value;

    public IntegerInstance() {
    }

    public IntegerInstance(int value) {
        this.value = value;
    }

    public final int intValue() {
        return value;
    }

    final void writeState(DataOutputStream out) throws IOException {
        out.writeByte(1);
        out.writeInt(value);
    }

    void readState(DataInputStream in) throws IOException {
        // readByte is signed, so a tag byte of 0xFF is reported as -1.
        int type = in.readByte();
        if (type != 1) {
            throw new DecodeException("Wrong instance type " + type + " received by IntegerInstance");
        }
        value = in.readInt();
    }

    /**
     * A default-constructed instance has value 0, so it counts as empty.
     */
    final boolean isEmptyState() {
        return value == 0;
    }

    public String toString() {
        return Integer.toString(value);
    }

    public boolean equals(Object o) {
        return o instanceof IntegerInstance && ((IntegerInstance) o).value == value;
    }

    public int hashCode() {
        return value;
    }
}
