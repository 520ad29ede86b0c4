package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One object of a transaction: its definition (column), context, instance and state, and a value
 * that subclasses hold and encode. On the wire it is the 4-byte column id, and with data a 2-byte
 * payload length followed by the value.
 */
public abstract class ProtocolObject {
    private final ColumnInfo definition;
    private DatabaseContext context;
    private VersionNumber instance;
    private short state;
    private int payloadLength = -1;

    protected ProtocolObject(DatabaseContext context, ColumnInfo definition) {
        this(context, definition, new VersionNumber());
    }

    protected ProtocolObject(DatabaseContext context, ColumnInfo definition, int instance) {
        this(context, definition, new VersionNumber(instance));
    }

    protected ProtocolObject(DatabaseContext context, ColumnInfo definition, VersionNumber instance) {
        this.context = context;
        this.definition = definition;
        this.instance = instance;
    }

    public abstract void setValue(Object value);

    public final ColumnInfo getDefinition() {
        return definition;
    }

    public final ColumnInfo getColumnInfo() {
        return definition;
    }

    public final int getId() {
        return definition.getId();
    }

    public final int getColumnId() {
        return definition.getId();
    }

    public final String getObjectName() {
        return definition.getName();
    }

    public final DatabaseContext getContext() {
        return context;
    }

    public final void setContext(DatabaseContext context) {
        this.context = context;
    }

    public final VersionNumber getInstance() {
        return instance;
    }

    public final void setInstance(VersionNumber instance) {
        this.instance = instance;
    }

    /** Another name a caller (PollTask) uses for setInstance. */
    public final void setContext(VersionNumber instance) {
        setInstance(instance);
    }

    public final short getState() {
        return state;
    }

    public final void setState(short state) {
        this.state = state;
    }

    /** The width the definition gives the value, or -1 when it gives none. */
    protected int getSize() {
        return definition.getWidth() > 0 ? definition.getWidth() : -1;
    }

    /** The payload length read last, or -1 before any read with data. */
    protected final int getPayloadLength() {
        return payloadLength;
    }

    /** Checks the payload just read; throws when it does not fit the definition. */
    protected void validate() throws DecodeException {
    }

    /** Writes the column id; subclasses follow it with the length and value when withData is set. */
    public void write(DataOutputStream out, boolean withData) throws IOException {
        out.writeInt(definition.getId());
    }

    /** Reads the column id, and with data the payload length; subclasses then read the value. */
    public void read(DataInputStream in, boolean withData) throws IOException {
        int id = in.readInt();
        if (id != definition.getId())
            throw new DecodeException("Expected object " + definition.getId() + " (" + definition.getName() + ") but got " + id);
        if (withData) {
            payloadLength = in.readUnsignedShort();
            validate();
        }
    }

    public final String getRawText() {
        return String.valueOf(this);
    }

    public final String toDescriptiveString() {
        return definition.getName() + "=" + this;
    }

    public final String dump() {
        return context + " " + toDescriptiveString() + " " + instance;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || o.getClass() != getClass())
            return false;
        ProtocolObject that = (ProtocolObject) o;
        return definition.equals(that.definition) && java.util.Objects.equals(context, that.context)
                && java.util.Objects.equals(instance, that.instance);
    }

    public int hashCode() {
        return definition.hashCode() * 31 + (instance == null ? 0 : instance.hashCode());
    }
}
