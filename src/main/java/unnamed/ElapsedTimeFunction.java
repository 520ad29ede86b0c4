/*
 * Returns the channel's long value from a SignalSource model, divided by one million.
 */
package unnamed;

import wmt.common.framework.ValidatableModel;

final class ElapsedTimeFunction extends ValueExtractor {

  private PortChannel source;

  ElapsedTimeFunction(PortChannel source) {
    this.source = source;
  }

  public final Object extract(ValidatableModel model) {
    // Long division truncates, so 2,999,999 yields 2.
    return new DecimalValue(((SignalSource)model).getLongValue(source.getChannelIndex()) / 1000000L);
  }
}
