/*
 * Keeps one enumeration value in a ManagedValueHolder and converts it to and from an IntegerValue
 * for the protocol database. setDaBase decodes an incoming IntegerValue through the EnumCodec and
 * updates the holder. getDaBase encodes the current value into a new IntegerValue with the same
 * column info and version. Reads, writes, read-only state, commit and listener registration all go
 * to the holder.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.DataList;
import wmt.common.framework.TextReport;

/**
 * A managed object whose value is an enumeration decoded from an IntegerValue.
 */

public final class ManagedEnumeration implements DatabaseHolder {

  public ManagedEnumeration(EnumCodec definition, String name,
                            ColumnInfo valueType, VersionNumber codec) throws UnknownEncodingException {
    // The default value is the codec's entry for encoding 0. This constructor throws
    // UnknownEncodingException when that entry does not exist.
    this(definition, name, valueType, codec, definition.getEntry(0));
  }

  public ManagedEnumeration(EnumCodec definition, String name,
                            ColumnInfo valueType, VersionNumber codec, EncodedEnum value) {
    this.definition = definition;
    this.name = name;
    this.valueType = valueType;
    this.codec = codec;
    this.value = new ManagedValueHolder(this, this.definition.getEnumType(), value);
  }

  public final void setDaBase(ProtocolObject db) throws DataList {
    // Runs only when assertions are enabled. Otherwise a mismatched definition goes straight to
    // decoding.
    assert db.getDefinition().equals(this.valueType);
    try {
      // db must be an IntegerValue; any other type throws ClassCastException before decoding.
      this.value.update(this.definition.getEntryFor((IntegerValue) db));
    } catch (UnknownEncodingException e) {
      // The holder is cleared before the report is built, so the report's last part names the
      // value held after clearing.
      this.value.clear();
      TextReport failure = TextReport.changeMessage(this.name,
          "Unknown (" + ((IntegerValue) db).getValue() + ")", this.getValue().getName());
      // The decode failure reaches the caller as a DataList that carries the report.
      throw new DataList("Decode error", failure);
    }
  }

  public final ProtocolObject getDaBase(DatabaseContext context) {
    // Mirrors setDaBase: the value's encoding goes into a new IntegerValue for the same column
    // info and version.
    IntegerValue db = new IntegerValue(context, this.valueType, this.codec);
    db.setIntValue(this.getValue().getEncoding());
    return db;
  }

  public final String getName() {
    return this.name;
  }

  public final void addManagedObjectChangeListener(ChangeListener2 listener) {
    this.value.addListener(listener);
  }

  public final void removeManagedObjectChangeListener(ChangeListener2 listener) {
    this.value.removeListener(listener);
  }

  public final EncodedEnum getValue() {
    return (EncodedEnum) this.value.get();
  }

  public final void setValue(EncodedEnum value) {
    this.value.set(value);
  }

  public final void setReadOnly(boolean readOnly) {
    this.value.setReadOnly(readOnly);
  }

  public final boolean isReadOnly() {
    return this.value.isReadOnly();
  }

  public final void wrote() {
    // Marks the current value as written by committing it in the holder.
    this.value.commit();
  }

  public final String stringValue() {
    return this.getValue().getName();
  }

  public final Object getObject() {
    return this.getValue();
  }

  public final void setObject(Object object) {
    // Any non-EncodedEnum object throws ClassCastException here.
    this.setValue((EncodedEnum) object);
  }

  public final String toString() {
    return "ManagedEnumeration:" + this.name;
  }

  private final ManagedValueHolder value;
  private final EnumCodec definition;
  private final String name;
  private final ColumnInfo valueType;
  private final VersionNumber codec;
}
