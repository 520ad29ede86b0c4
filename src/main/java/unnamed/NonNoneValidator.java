/*
 * Accepts a value only when the base editor accepts it and CircuitName.isNone reports false for
 * it.
 */
package unnamed;

final class NonNoneValidator extends EditableCellPanel {

    NonNoneValidator(ColumnKey column) {
        super(column);
    }

    public boolean accepts(Object obj) {
        if ((!super.accepts(obj)) || (CircuitName.isNone(obj))) {
          return false;
        } else {
          return true;
        }
    }

}
