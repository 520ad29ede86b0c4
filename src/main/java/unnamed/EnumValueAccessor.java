/*
 * Maps between a numeric column of an instance and an encoded enumeration through a codec. Reads
 * decode the stored number. Writes store the entry's encoding as a DecimalValue. An unknown code
 * is replaced, across the whole source, by a fallback entry.
 */
package unnamed;

public final class EnumValueAccessor
    implements PropertyAccessor {
  private EnumCodec table;
  private final CombinedSource rows;
  private final EncodedEnum fallback;
  private final ColumnKey key;

  public EnumValueAccessor(CombinedSource source, ColumnKey column, EnumCodec codec,
                           EncodedEnum fallbackValue) {
    this.rows=source;
    this.key =column;
    this.table =codec;
    this.fallback=fallbackValue;
  }

  /**
   * Returns the decoded entry when the code is known. Otherwise it returns the fallback after
   * repairing every row of the source, not only this instance.
   */
  private EncodedEnum resolveValue(Instance instance) {
    Number number = (Number)instance.getValue(key);
    int code = number.intValue();

    try {
      return this.table.getEntry(code);
    } catch (UnknownEncodingException e) {
      // replace every unknown encoding in the table with the fallback
      for (int i=0; i<this.rows.getRowCount(); i++) {
        // Each row is tested separately. Only rows whose code the codec rejects are rewritten, and
        // a change is reported for each rewritten row.
        number=(Number)this.rows.getRowValue(i,key);
        int rowCode = number.intValue();
        try {
          this.table.getEntry(rowCode);
        } catch (UnknownEncodingException e2) {
          this.rows.setRowValue(i,this.key,new DecimalValue(
                                   this.fallback.getEncoding()));
          this.rows.reportChange("Change Unknown(" + rowCode + ") to " +
                          this.fallback);
        }
      }
    }
    // This point is reached only after an unknown code has been found.
    return this.fallback;
  }
  public final boolean writeValue( Instance instance,  Object value) {
    // The value must be an EncodedEnum, or the cast fails.
    EncodedEnum entry=(EncodedEnum)value;

    DecimalValue dv = new DecimalValue(entry.getEncoding());
    // The result is whatever the instance's setValue reports.
    return instance.setValue(key,dv);
  }
  public final Object readValue( Instance instance) {
    return resolveValue(instance);
  }

  // PropertyAccessor's names for the two above.
  public final Object get(Instance instance) {
    return readValue(instance);
  }

  public final boolean accepts(Instance instance, Object value) {
    return writeValue(instance, value);
  }
}
