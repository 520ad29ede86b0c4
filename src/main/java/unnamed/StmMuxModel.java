package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.PeerLocator;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.PeerLookupException;

public final class StmMuxModel extends ServiceComponentBase implements SignalSettings, DisplayOptions {

  private MuxOperationMode clockMode = MuxOperationMode.DEFAULT;
  private FramingType mediaType = FramingType.sdh;
  private ContainerType frameType = ContainerType.SDH;

  /**
   * Each BigDecimal built from a double literal holds that double's exact binary value, not the
   * decimal literal. setMinimum matches with equals, so callers should pass entries of
   * getLimits().
   */
  private static final BigDecimal [] thresholdValues = {
    new BigDecimal(1e-6),
    new BigDecimal(1e-7),
    new BigDecimal(1e-8)
  };


  /**
   * The default threshold is the first entry, 1e-6.
   */
  private BigDecimal signalDegradeThreshold = thresholdValues[0];
  private DecimalFormat formatter = null;
  private final SelectionModelPanel nmsService;
  private HaulType tcMode = HaulType.UNKNOWN;

  /** Create a new STM MUX model of the specified device
      @param pType the StmMuxModel type identifier
      @param tProvider the Transport Mode provider
  */
  public StmMuxModel(ServiceDescriptor pType,
		     SelectionModelPanel tProvider)
  {
    super(pType);
    this.nmsService = tProvider;
    // The provider is both a dependency and a monitored model, so its transport mode changes reach
    // this model's listeners through onMonitoredModelChange.
    addServiceDependencies(nmsService);
    
    addMonitoredModel(nmsService);
    formatter = new DecimalFormat();
    // One integer digit, no fraction digits and the suffix give, for example, "1E-7 BER" for the
    // 1e-7 threshold.
    formatter.applyPattern("0E0");
    formatter.setPositiveSuffix(" BER");
  }

  /** @return the clock mode */
  public final MuxOperationMode getUnit() {
    return clockMode;
  }

  /** Sets the clock mode */
  public final void setUnit(MuxOperationMode otn0UnitType)
  {
    Preconditions.checkNoNulls(otn0UnitType);
    // Setting the current value is a no-op and fires no change event.
    if (otn0UnitType != clockMode) {
      clockMode = otn0UnitType;
      modelChanged(true);
    }
  }

  /** @return the media type */
  public final FramingType getConverter()
  {
    return mediaType;
  }

  /** Sets the media type.  If sonet, sets frame type to {@link FrameType#SONET}. */
  public final void setConverter(FramingType mt)
  {
    Preconditions.checkNoNulls(mt);
    if (mt != mediaType) {
      // Switching to sonet forces the SONET frame type, so the pair sonet/SDH that setRounding
      // rejects never exists. Switching away from sonet leaves the frame type unchanged.
      if (mt == FramingType.sonet) {
	frameType = ContainerType.SONET;
      }
      mediaType = mt;
      modelChanged(true);
    }
  }

  /** @return the FrameType */
  public final ContainerType getRounding()
  {
    return frameType;
  }

  /** Sets the FrameType
   @throws IllegalStateException if mediaType is sonet and ft is {@link FrameType#SDH} */
  public final void setRounding(ContainerType ft)
  {
    Preconditions.checkNoNulls(ft);
    if (mediaType == FramingType.sonet && ft == ContainerType.SDH) {
      throw new IllegalStateException("Cannot use frame type " + ft + " with media type " + mediaType + ".");
    }
    if (ft != frameType) {
      frameType = ft;
      modelChanged(true);
    }
  }

  /** @return the NMS transport mode */
  public final Precision getPrecision()
  {
    // The transport mode lives in the provider, not in this model. setPrecision writes it there.
    return nmsService.reportLoadFailure();
  }


  protected final void onMonitoredModelChange(AttributedEvent e) {
    notifyModelChangeListeners();
  }
  
  /** Sets the NMS transport mode */
  public final void setPrecision(Precision v)
  {
    Preconditions.checkNoNulls(v);
    nmsService.setSelection(v);
  }

  /** @return the Signal Degrade threshold */
  public final BigDecimal getMinimum()
  {
    return signalDegradeThreshold;
  }

  /** Sets the signal degrade threshold
   @throws IllegalArgumentException if v is not one of the valid threshold values */
  public final void setMinimum(BigDecimal v)
  {
    Preconditions.checkNoNulls(v);
    // BigDecimal equality compares scale as well as value, so only values equal to the table
    // entries are accepted.
    if (!Arrays.asList(thresholdValues).contains(v)) {
      throw new IllegalArgumentException("Illegal SD threshold value! " + getFormat().format(v));
    }
    if (!signalDegradeThreshold.equals(v)) {
      signalDegradeThreshold = v;
      modelChanged(true);
    }
  }

  /** @return the valid SD values */
  public final BigDecimal [] getLimits()
  {
    return thresholdValues;
  }

  /** @return the formatter for use */
  public final DecimalFormat getFormat()
  {
    assert formatter != null;
    return formatter;
  }

  /**
   * Copies the settings of this model into the given peer.  Returns the names of the values
   * that were changed in the peer, or <code>null</code> if the peer is not a StmMuxModel.
   * @throws SynchronizationException if a value could not be set in the peer
   */
  public final String [] findPeers(PeerLocator toFind) {
    // With assertions enabled, a non-StmMuxModel peer fails the assert. Otherwise the method
    // returns null.
    if (!(toFind instanceof StmMuxModel)) {
      assert false : "Cannot synchronize with " + toFind;
      return null;
    }
    StmMuxModel other = (StmMuxModel)toFind;
    List r = new ArrayList();
    // Coalescing stays on while several setters run on the peer. Every failure path turns it off
    // before throwing, so the peer is never left coalescing.
    other.setCoalesceModelChanges(true);
    if (clockMode != other.clockMode) {
      try {
	other.setUnit(clockMode);
	r.add("STM MUX clock mode");
      } catch (Exception e) {
	other.setCoalesceModelChanges(false);
	fail("STM MUX clock mode");
      }
    }
    // Media type is copied before frame type. For example, copying sdh/SDH onto a sonet/SONET peer
    // in the reverse order would throw in setRounding.
    if (!mediaType.equals(other.mediaType)) {
      try {
	other.setConverter(mediaType);
	r.add("STM MUX media type");
      } catch (Exception e) {
	other.setCoalesceModelChanges(false);
	fail("STM MUX media type");
      }
    }
    if (!frameType.equals(other.frameType)) {
      try {
	other.setRounding(frameType);
	r.add("STM MUX frame type");
      } catch (Exception e) {
	other.setCoalesceModelChanges(false);
	fail("STM MUX frame type");
      }
    }
    // Both sides are read from their own providers. The peer's value is written to the peer's
    // provider.
    if (!nmsService.reportLoadFailure().equals(other.nmsService.reportLoadFailure())) {
      try {
	other.setPrecision(nmsService.reportLoadFailure());
	r.add("STM MUX NMS transport mode");
      } catch (Exception e) {
	other.setCoalesceModelChanges(false);
	fail("STM MUX NMS transport mode");
      }
    }
    if (!signalDegradeThreshold.equals(other.signalDegradeThreshold)) {
      try {
	other.setMinimum(signalDegradeThreshold);
	r.add("STM MUX signal degrade threshold");
      } catch (Exception e) {
	other.setCoalesceModelChanges(false);
	fail("STM MUX signal degrade threshold");
      }
    }
    other.setCoalesceModelChanges(false);
    // Names are returned in the order copied. The array is empty when nothing differed.
    return (String [])r.toArray(new String[r.size()]);
  }

  private static void fail(String s) {
    throw new PeerLookupException(s);
  }

  /** @return the TC mode */
  public final HaulType getTcMode() {
    return tcMode;
  }

  /** Sets the TC mode */
  public final void setTcMode(HaulType v) {
    Preconditions.checkNoNulls(v);
    if (this.tcMode != v) {
      this.tcMode = v;
      modelChanged(false);
    }
  }


}
