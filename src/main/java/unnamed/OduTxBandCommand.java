/*
 * Transaction that reads an ODU transmit band into a BandConfigurable. handleNew clears the
 * existing bands and queues three zero-valued integer entries: low frequency, high frequency and
 * band type. onObjectsAlt receives the results in that same order, converts them and adds one band
 * before it finishes.
 */
package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class OduTxBandCommand extends TerminalTransaction {
  private final BandConfigurable frequencyRange;

  public OduTxBandCommand(String name, AddressBearing object, Changeable group,
                          BandConfigurable frequencyRange) {
    super(name, object, group);

    Preconditions.checkNotNull(frequencyRange);

    this.frequencyRange = frequencyRange;
  }

  /**
   * The entry order matters, because onObjectsAlt reads objects[0], [1] and [2] as low, high and
   * band type.
   */
  protected void handleNew(Transaction op) {
    frequencyRange.clearBands();
    op.addEntry(new IntegerValue(getReadInterface(), Attributes2.TX_FREQUENCY_LOW, 0));
    op.addEntry(new IntegerValue(getReadInterface(), Attributes2.TX_FREQUENCY_HIGH, 0));
    op.addEntry(new IntegerValue(getReadInterface(), Attributes2.TX_BAND, 0));
  }

  protected void handleNormal(Transaction op) {

  }

  protected void onObjectsAlt(Object[] objects) {
    IntegerValue low = (IntegerValue) objects[0];
    BigDecimal lowDec = portal.core.protocol.commander.ValueConverter.toDecimal(low.getValue());
    IntegerValue high = (IntegerValue) objects[1];
    BigDecimal highDec = portal.core.protocol.commander.ValueConverter.toDecimal(high.getValue());
    IntegerValue freqBandType = (IntegerValue) objects[2];

    FrequencyBandType band;
    try {
      // A band code that fromValue rejects falls back to TX_HIGH, and the raw value is recorded in
      // a detail next to the name of the band that was used.
      band = FrequencyBandType.fromValue(
          portal.core.protocol.commander.ValueConverter.toInt(freqBandType.getValue()));
    } catch (Exception e) {
      band = FrequencyBandType.TX_HIGH;

      addDetail(
          "ODU Tx Band",
          "Unknown (" + freqBandType.getValue() + ")",
          band.getName()
      );
    }

    // addBand takes the high value before the low one. A rejected range becomes a warning, and
    // finish still runs.
    try {
      frequencyRange.addBand(band, highDec, lowDec);
    } catch (Exception e) {
      addWarning("Invalid Frequency range settings: " + e);
    }

    finish();
  }
}
