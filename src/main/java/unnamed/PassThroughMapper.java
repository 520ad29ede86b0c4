/*
 * Both methods return the value unchanged after casting it to SdhMode. A non-SdhMode input throws
 * ClassCastException, and null passes through.
 */
package unnamed;

final class PassThroughMapper implements ValueConverter {

  public final Object toNumber(final Object value) {
    final wmt.common.framework.SdhMode mode = (wmt.common.framework.SdhMode) value;
    return mode;
  }

  public final Object create(final Object value) {
    final wmt.common.framework.SdhMode mode = (wmt.common.framework.SdhMode) value;
    return mode;
  }


}
