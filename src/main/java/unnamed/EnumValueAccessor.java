package unnamed;

public final class EnumValueAccessor
    implements PropertyAccessor {
  private EnumCodec table;
  private final CombinedSource rows;
  private final EncodedEnum fallback;
  private final ColumnKey key;

  public EnumValueAccessor(CombinedSource df, ColumnKey na, EnumCodec t,
                           EncodedEnum f) {
    this.rows=df;
    this.key =na;
    this.table =t;
    this.fallback=f;
  }

  /**
   * If the key has no table entry, every row whose key is unknown is rewritten to the fallback
   * encoding and reported. The fallback is returned.
   */
  private EncodedEnum resolveValue(Instance bw) {
    // The key value must be a Number, or the cast throws.
    Number ck = (Number)bw.getValue(key);
    int rt = ck.intValue();

    try {
      return this.table.getEntry(rt);
    } catch (UnknownEncodingException e) {
      // replace every unknown encoding in the table with the fallback
      for (int i=0; i<this.rows.getRowCount(); i++) {
        ck=(Number)this.rows.getRowValue(i,key);
        int qp = ck.intValue();
        try {
          this.table.getEntry(qp);
        } catch (UnknownEncodingException e2) {
          this.rows.setRowValue(i,this.key,new DecimalValue(
                                   this.fallback.getEncoding()));
          this.rows.reportChange("Change Unknown(" + qp + ") to " +
                          this.fallback);
        }
      }
    }
    return this.fallback;
  }
  /**
   * value must be an EncodedEnum. It is stored as a DecimalValue of its encoding.
   */
  public final boolean writeValue( Instance bw,  Object value) {
    EncodedEnum s3=(EncodedEnum)value;

    DecimalValue dv = new DecimalValue(s3.getEncoding());
    return bw.setValue(key,dv);
  }
  public final Object readValue( Instance bw) {
    return resolveValue(bw);
  }

  // PropertyAccessor's names for the two above.
  public final Object get(Instance bw) {
    return readValue(bw);
  }

  public final boolean accepts(Instance bw, Object value) {
    return writeValue(bw, value);
  }
}
