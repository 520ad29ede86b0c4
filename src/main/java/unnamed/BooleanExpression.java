package unnamed;

import wmt.common.framework.SdhMode;

/**
 * An operation whose value is the rate of the capacity when it is fixed, else the capacity of the SDH mode.
 */

public class BooleanExpression implements Operation {

  private Accessor first;
  private Accessor second;

  /**
   * Creates the operation.
   * @param pFirst the SDH mode accessor
   * @param pSecond the capacity accessor
   */
  public BooleanExpression(Accessor pFirst, Accessor pSecond) {
    first = pFirst;
    second = pSecond;
  }

  /**
   * Writes are ignored, so the value can only come from the operands.
   */
  public final void inverse(Object pNewValue) {
    //do nothing

  }

  public final Object operate() {
    // A fixed-rate capacity uses its own rate for 1. Otherwise the SDH mode's capacity for 1 is
    // used.
    return ((ModemCapacity) second.get()).isFixedRate() ? new PriceFormatter(((ModemCapacity) second.get()).rateFor(1)) :
        new PriceFormatter(((SdhMode) first.get()).capacityFor(1));
  }

  public final OutputTarget[] getOperands() {
    return new Accessor[] {first, second};
  }


  private BooleanExpression() {
    super();
  }

  /**
   * Always returns one of the two shared Boolean constants.
   */
  public static Boolean toBoolean(boolean b) {
    return (b ? Boolean.TRUE : Boolean.FALSE);
  }
}
