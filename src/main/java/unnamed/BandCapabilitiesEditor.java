/*
 * Reads band capability records through a terminal transaction and stores each one in a
 * BandConfigurable handler. handleNew clears the handler's bands and, like handleDelete, registers
 * three integer entries (band type, TX low, TX high), plus two RX entries when extended is set.
 * onObjectsAlt later receives the values in that same order, so the two methods must stay in step.
 * A record with an unknown band type, or one the handler rejects, ends the transaction. In
 * simulated mode no request is issued: one fixed band is added and the transaction finishes at
 * once.
 */
package unnamed;

import java.math.BigDecimal;

import portal.core.protocol.commander.ValueConverter;
import wmt.common.app.ResourceType;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class BandCapabilitiesEditor
  extends TerminalTransaction
{
  private final BandConfigurable bandCapabilities;
  /**
   * Selects the five-entry form with receive limits over the three-entry transmit-only form, both
   * when requesting and when reading.
   */
  private final boolean extended;
  
  public BandCapabilitiesEditor(String msgMap, AddressBearing sourceContext, Changeable addr, BandConfigurable handler, boolean derivationContext)
  {
    super(msgMap, sourceContext, addr);
    // The handler is required and a null one is refused here, not at the first band.
    Preconditions.checkNoNulls(handler);
    bandCapabilities = handler;
    extended = derivationContext;
  }
  
  protected final void handleNew(Transaction descriptor)
  {
    setMode(2);
    // Only a new request drops earlier bands; handleDelete keeps them and appends.
    bandCapabilities.clearBands();
    addBandItems(descriptor);
  }
  
  protected final void handleDelete(Transaction descriptor)
  {
    addBandItems(descriptor);
  }
  
  private void addBandItems(Transaction descriptor)
  {
    // Entry order sets the indexes read in onObjectsAlt: 0 is the type, 1 and 2 the TX limits, 3
    // and 4 the RX limits.
    descriptor.addEntry(new IntegerValue(getReadInterface(), Attributes2.BAND_TYPE, 0));
    
    descriptor.addEntry(new IntegerValue(getReadInterface(), Attributes2.TX_LOW_FREQUENCY, 0));
    
    descriptor.addEntry(new IntegerValue(getReadInterface(), Attributes2.TX_HIGH_FREQUENCY, 0));
    if (extended)
    {
      descriptor.addEntry(new IntegerValue(getReadInterface(), Attributes2.RX_LOW_FREQUENCY, 0));
      
      descriptor.addEntry(new IntegerValue(getReadInterface(), Attributes2.RX_HIGH_FREQUENCY, 0));
    }
  }
  
  protected final void handleNormal(Transaction message) {}
  
  protected final void onObjectsAlt(Object[] itemChanges)
  {
    IntegerValue bandType = (IntegerValue)itemChanges[0];
    FrequencyBandType band = parseBand(bandType);
    // An unknown band type ends the transaction with no warning and nothing added.
    if (band == null)
    {
      finish();
      return;
    }
    BigDecimal txLower = ValueConverter.toDecimal(((IntegerValue)itemChanges[1]).getValue());
    
    BigDecimal txUpper = ValueConverter.toDecimal(((IntegerValue)itemChanges[2]).getValue());
    // Any exception from the handler becomes one warning and ends the transaction; bands added
    // before it stay.
    try
    {
      if (extended)
      {
        BigDecimal rxLower = ValueConverter.toDecimal(((IntegerValue)itemChanges[3]).getValue());
        BigDecimal rxHigher = ValueConverter.toDecimal(((IntegerValue)itemChanges[4]).getValue());
        bandCapabilities.addBand(band, txLower, txUpper, rxLower, rxHigher);
      }
      else
      {
        bandCapabilities.addBand(band, txLower, txUpper);
      }
    }
    catch (Exception e)
    {
      addWarning("Invalid band capabilities found.");
      finish();
    }
  }
  
  /**
   * Turns any exception from fromValue into null, so the caller can stop without a throw.
   */
  private static FrequencyBandType parseBand(IntegerValue integerValue)
  {
    FrequencyBandType band;
    try
    {
      band = FrequencyBandType.fromValue(integerValue.getValue());
    }
    catch (Exception e)
    {
      band = null;
    }
    return band;
  }
  
  protected final void notifyChanged(String[] command)
  {
    // The real request is skipped: one fixed band with all four limits is added, whatever extended
    // says, and the transaction finishes.
    if (ResourceType.isSimulated())
    {
      bandCapabilities.addBand(FrequencyBandType.TX_LOW, new BigDecimal("17910.000"), new BigDecimal("18270.000"), new BigDecimal("18920.000"), new BigDecimal("19280.000"));
      
      super.finish();
    }
    else
    {
      super.notifyChanged(command);
    }
  }
  
  protected final void onStateChanged(boolean applyDefault, boolean activate)
  {
    // Simulation forces the activate flag to true, whatever the caller passes.
    super.onStateChanged(applyDefault, activate || ResourceType.isSimulated());
  }
}
