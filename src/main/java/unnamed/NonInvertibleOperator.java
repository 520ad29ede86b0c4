/*
 * An argument processor whose process method always throws UnsupportedOperationException, whatever
 * its arguments.
 */
package unnamed;

public final class NonInvertibleOperator implements ArgumentProcessor {
  public final void process(Object value, Accessor[] operands) {
    throw new UnsupportedOperationException("Inverse unsupported opertation");
  }
}
