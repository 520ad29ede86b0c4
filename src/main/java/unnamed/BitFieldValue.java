/*
 * Keeps a terminal bit field as a byte array in a managed value holder and converts it to and from
 * Packet protocol objects. setDaBase loads the bytes the terminal sent as the holder's base value.
 * getDaBase packs the current bytes into a new Packet for the column and instance. The other
 * members hand listeners, the read-only flag and the write notice to the holder.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * A terminal bit field (a flag per bit, as bytes); clear when no bit is set.
 */
public final class BitFieldValue implements DatabaseHolder {
    private final String name;
    private final ColumnInfo definition;
    private final VersionNumber instance;
    private final ManagedValueHolder storage;

    public BitFieldValue(String name, ColumnInfo definition, VersionNumber instance) {
        this.name = name;
        this.definition = definition;
        this.instance = instance;
        // Starts as an empty array, which isClear reports as clear because it has no non-zero
        // byte.
        storage = new ManagedValueHolder(this, byte[].class, new byte[0]);
    }

    public void setDaBase(ProtocolObject value) {
        // The terminal's object must be a Packet; any other protocol object fails the cast.
        storage.setBaseValue(((Packet) value).getBytes());
    }

    public ProtocolObject getDaBase(DatabaseContext context) {
        Packet packet = new Packet(context, definition, instance);
        packet.setBytes(getBits());
        return packet;
    }

    public byte[] getBits() {
        return (byte[]) storage.getValue();
    }

    public boolean isClear() {
        byte[] bits = getBits();
        // Any non-zero byte means a set bit, so {0, 4} is not clear, while {0, 0} and an empty
        // array are.
        for (int i = 0; i < bits.length; i++) {
            if (bits[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public void addManagedObjectChangeListener(ChangeListener2 listener) {
        storage.addListener(listener);
    }

    public void removeManagedObjectChangeListener(ChangeListener2 listener) {
        storage.removeListener(listener);
    }

    public void setReadOnly(boolean readOnly) {
        storage.setReadOnly(readOnly);
    }

    public boolean isReadOnly() {
        return storage.isReadOnly();
    }

    public void wrote() {
        storage.wrote();
    }

    public String stringValue() {
        return TextUtil.toHex(getBits());
    }

    public Object getObject() {
        return getBits();
    }

    public void setObject(Object value) {
        // The value must be a byte array; any other type fails the cast.
        storage.setValue((byte[]) value);
    }
}
