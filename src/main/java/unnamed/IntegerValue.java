/*
 * Protocol object holding one int that is read and written as a 1, 2, 4 or 8 byte field whose
 * width comes from the column definition, falling back to 4 bytes. write and read first call the
 * superclass and handle the payload only in data mode, and validate checks that a received payload
 * length matches that width. Object setters pass through writeValue so subclasses can convert
 * other value types.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IntegerValue extends ProtocolObject {
  private int value;

  public IntegerValue(DatabaseContext context, ColumnInfo column) {
    super(context, column);
  }

  public IntegerValue(DatabaseContext context, ColumnInfo column, VersionNumber version) {
    super(context, column, version);
  }

  public IntegerValue(DatabaseContext context, ColumnInfo column, int id) {
    super(context, column, id);
  }

  @Override
  protected final int getSize() {
    // A size of -1 means the definition gives no size.
    int size = super.getSize();
    if (size == -1) {
      // Without a size from the definition the value is sent as a 32-bit integer
      assert getColumnId() == 10000 : getColumnId();
      return 4;
    }
    return size;
  }

  public final int getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return Integer.toString(((IntegerValue) this).value);
  }

  public final void setValue(int value) {
    this.value = value;
  }

  public final int getIntValue() {
    return this.value;
  }

  public final void setIntValue(int value) {
    this.value = value;
  }

  @Override
  public void setValue(Object value) {
    // Delegates so that a subclass overriding writeValue changes how every Object value is stored.
    writeValue(value);
  }

  /** The writer of a value set; a truth value (BooleanValueWriter) writes its Boolean as 1 or 2. */
  public void writeValue(Object value) {
    // Non-Number values throw ClassCastException; other numbers keep only their int part, e.g. a
    // Double 3.7 stores 3.
    int i = ((Number) value).intValue();
    ((IntegerValue) this).value = i;
  }

  @Override
  public final void write(DataOutputStream os, boolean dataOnly) throws IOException {
    super.write(os, dataOnly);
    if (!dataOnly) {
      // Outside data mode only a zero length short follows the superclass output.
      os.writeShort(0);
      return;
    }
    // In data mode the length short precedes the value, so a 2-byte field writes 2 and then two
    // bytes of value.
    os.writeShort(getSize());
    switch (getSize()) {
      case 1:
        // Narrowing casts keep the low bits: 300 written as one byte becomes 44.
        os.writeByte((byte) this.value);
        return;
      case 2:
        os.writeShort((short) this.value);
        return;
      case 4:
        os.writeInt(this.value);
        return;
      case 8:
        // The 8-byte form writes a zero high word and the int as the low word, then prints a
        // message.
        os.writeInt(0);
        os.writeInt(this.value);
        System.out.println("Encode failure - WMT doesn't currently support 64 bit data types");
        return;
      default:
        // Other widths write the length but no value bytes.
        System.out.println(new StringBuffer().append("Encode failure - WMT doesn't support data types of size ").append(getSize()).toString());
        return;
    }
  }

  @Override
  public final void read(DataInputStream in, boolean dataOnly) throws IOException {
    super.read(in, dataOnly);
    if (!dataOnly) {
      return;
    }
    switch (getSize()) {
      case 1:
        // readByte and readShort sign-extend, so a stored byte 0xFF reads back as -1.
        this.value = in.readByte();
        return;
      case 2:
        this.value = in.readShort();
        return;
      case 4:
        this.value = in.readInt();
        return;
      default:
        // Width 8 is rejected on read, though write accepts it.
        throw new DecodeException(new StringBuffer().append("Decode failure (DA_Integer): WMT doesn't support ").append(getSize()).append(" byte integer types").toString());
    }
  }

  @Override
  protected final void validate() throws DecodeException {
    // E.g. a 2-byte definition with a 4-byte payload throws DecodeException naming both lengths.
    if (getPayloadLength() != getSize()) {
      throw new DecodeException(new StringBuffer().append("Received integer object (").append(getDefinition().getName()).append(") has invalid length. Expected: ").append(getSize()).append(" Actual: ").append(getPayloadLength()).toString());
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntegerValue)) {
      return false;
    }
    // Equality also requires the superclass fields to match.
    if (!super.equals(o)) {
      return false;
    }
    IntegerValue that = (IntegerValue) o;
    return this.value == that.value;
  }

  @Override
  public int hashCode() {
    // Combines the superclass hash with the value, so equal objects hash equally.
    int result = (29 * super.hashCode()) + this.value;
    return result;
  }

  public final void setTextValue(String s) {
    try {
      this.value = Integer.parseInt(s);
    } catch (NumberFormatException ignored) {
      // E.g. "12a" throws IllegalArgumentException with "12a not a int", and the value stays
      // unchanged.
      throw new IllegalArgumentException(new StringBuffer().append(s).append(" not a int").toString());
    }
  }
}
