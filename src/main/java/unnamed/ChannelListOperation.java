/*
 * Operation that turns channel index rows into a list of rates, and writes such a list back as
 * indexes. Fixed rate takes precedence over LAG: fixed rate reads one rate per row from the
 * capacity, LAG yields a one-element list from the single index value, and otherwise each row is
 * looked up in the SdhMode. inverse follows the same case split, converting rates back through
 * RateFormatter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.SdhMode;

final class ChannelListOperation
  implements Operation
{
  private final Accessor channelValues;
  private final RowSource channelIndexes;
  private final Accessor mode;
  private final Accessor selector;
  private final Accessor index;
  private Accessor[] operands;
  
  /**
   * The parameters are stored crosswise: the capacity argument supplies the SdhMode, the
   * channelValues argument the ModemCapacity read as mode, and the mode argument the EthernetType
   * read as selector.
   */
  public ChannelListOperation(Accessor capacity, RowSource capacityIndices, Accessor channelValues, Accessor mode, Accessor index)
  {
    this.channelValues = capacity;
    channelIndexes = capacityIndices;
    this.mode = channelValues;
    selector = mode;
    this.index = index;
    // Column 0 of channelIndexes is exposed as its own operand beside the four accessors.
    operands = new Accessor[] { this.channelValues, new RowSourceAccessor(channelIndexes, 0), this.mode, selector, this.index };
  }
  
  public final Object operate()
  {
    Object rates;
    // Checked before LAG, so a fixed-rate capacity ignores the Ethernet type.
    if (((ModemCapacity)mode.getValue()).isFixedRate())
    {
      rates = new ArrayList();
      ChannelListOperation ofPanel = this;
      ModemCapacity c = (ModemCapacity)ofPanel.mode.getValue();
      for (int i = 0; i < ofPanel.channelIndexes.getRowCount(); i++)
      {
        // For example rows holding 0, 1 and 2 give a three-element list of rateFor(0), rateFor(1)
        // and rateFor(2).
        int index = ((DecimalValue)ofPanel.channelIndexes.getValue(i, ProtectionDiagnostics.cacheKey)).intValue();
        ((List)rates).add(PluginListPanel.boxLong(c.rateFor(index)));
      }
    }
    else if (((EthernetType)selector.getValue()).hasLag())
    {
      rates = new ArrayList();
      ((ArrayList)rates).add(PluginListPanel.boxLong(((SdhMode)channelValues.getValue()).rateOf(((DecimalValue)index.getValue()).intValue())));
    }
    else
    {
      rates = collectChannelValues();
    }
    // The result is read-only; inverse expects boxed Long values in the same shape.
    return Collections.unmodifiableList((List)rates);
  }
  
  public final void inverse(Object value) {
    List rates = (List)value;
    ChannelListOperation ofPanel = this;
    // As operate reads it: with LAG (and no fixed rate) the list's one rate goes back to the single
    // index value, converted against the SdhMode base rate, and no row is written.
    if (!((ModemCapacity)ofPanel.mode.getValue()).isFixedRate() && ((EthernetType)ofPanel.selector.getValue()).hasLag())
    {
      ofPanel.index.setValue(new DecimalValue(RateFormatter.convert(((SdhMode)ofPanel.channelValues.getValue()).getBaseRate(), ((Long)rates.get(0)).longValue())));
      return;
    }
    // Otherwise the list size must equal the row count; rates are written back to rows in list order.
    if (rates.size() != ofPanel.channelCount()) {
      throw new IllegalArgumentException("incorect number of channels " + rates.size() + " should be " + ofPanel.channelCount());
    }
    int r;
    Iterator i$;
    // Both loops write row r from the r-th list element; only the base rate differs, the
    // capacity's rate here and the SdhMode base rate below.
    if (((ModemCapacity)ofPanel.mode.getValue()).isFixedRate())
    {
      r = 0;
      ModemCapacity c = (ModemCapacity)ofPanel.mode.getValue();
      for (i$ = rates.iterator(); i$.hasNext();)
      {
        long rate = ((Long)i$.next()).longValue();
        ofPanel.channelIndexes.setValue(r, ProtectionDiagnostics.cacheKey, new DecimalValue(RateFormatter.convert(c.getRate(), rate)));
        r++;
      }
    } else {
      r = 0;
      for (i$ = rates.iterator(); i$.hasNext();)
      {
        long f = ((Long)i$.next()).longValue();
        ofPanel.channelIndexes.setValue(r, ProtectionDiagnostics.cacheKey, new DecimalValue(RateFormatter.convert(((SdhMode)ofPanel.channelValues.getValue()).getBaseRate(), f)));
        r++;
      }
    }
  }
  
  public final OutputTarget[] getOperands()
  {
    ChannelListOperation ofPanel = this;
    return operands;
  }
  
  private ArrayList collectChannelValues()
  {
    ArrayList lags = new ArrayList();
    for (int i = 0; i < channelIndexes.getRowCount(); i++)
    {
      DecimalValue channelIndex = (DecimalValue)channelIndexes.getValue(i, ProtectionDiagnostics.cacheKey);
      // A missing index counts as rate 0 when assertions are off; with assertions on, the assert
      // fails.
      if (channelIndex == null)
      {
        assert channelIndex != null;
        lags.add(PluginListPanel.boxLong(0L));
      }
      else
      {
        SdhMode capacity = (SdhMode)channelValues.getValue();
        long lag = capacity.rateOf(channelIndex.intValue());
        lags.add(PluginListPanel.boxLong(lag));
      }
    }
    return lags;
  }
  
  private int channelCount()
  {
    return channelIndexes.getRowCount();
  }
}
