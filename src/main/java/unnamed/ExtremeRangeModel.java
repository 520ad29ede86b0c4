/*
 * Maintains a minimum and a maximum threshold range, derived from the current modulation, a table
 * of configured ranges and a hysteresis offset, and notifies listeners when either range changes.
 * configure fills the table and reset empties it. A lookup tries the exact key, then
 * key.resolveMode(), then key.copyId(), and otherwise falls back to a widened default. loadModel
 * recomputes both limits through updateRange. Change events from the value, source or offset model
 * also recompute them, but only once the value and source models are valid. Validity additionally
 * needs a valid and available calendar model.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ProtocolStandard;
import wmt.common.framework.ServiceDescriptor;

public final class ExtremeRangeModel extends ServiceComponentBase implements ThermalController, BoundedRange {
    /**
     * Range from -25.0 to 35.0. Both limits start at this value, and resolveRange widens with it
     * when no table entry matches.
     */
    public static final Range DEFAULT_RANGE = new Range(new BigDecimal("-25.0"), new BigDecimal("35.0"));
    private final DeviceInterface valueModel;
    private final StatusProvider modelSettings;
    private final AvailabilityFlag calendarModel;
    /**
     * Maps ConnectionKey to Range. Entries are added only by configure, which always uses
     * ProtocolStandard.unknown as the standard.
     */
    private final Map rangeCache = new HashMap();
    private boolean valid;
    private Range minRange;
    private Range maxRange;
    private final SensorReading sourceModel;
    private final ThresholdSettings2 offsetModel;

    public ExtremeRangeModel(
        ServiceDescriptor descriptor,
        DeviceInterface valueModel,
        StatusProvider modelSettings,
        AvailabilityFlag calendarModel,
        SensorReading sourceModel,
        ThresholdSettings2 offsetModel
    ) {
        super(descriptor);
        this.minRange = DEFAULT_RANGE;
        this.maxRange = DEFAULT_RANGE;

        // Rejects a null value, settings, calendar or offset model before any field is assigned.
        Preconditions.checkNoNulls(new Object[] {
                valueModel,
                modelSettings,
                calendarModel,
                offsetModel
        });

        this.sourceModel = sourceModel;
        this.valueModel = valueModel;
        this.modelSettings = modelSettings;
        this.calendarModel = calendarModel;
        this.offsetModel = offsetModel;

        // Each model is registered both as a dependency and as a monitored model, so its changes
        // arrive through onMonitoredModelChange.
        this.addServiceDependencies(valueModel);
        this.addServiceDependencies(modelSettings);
        this.addServiceDependencies(calendarModel);
        this.addServiceDependencies(sourceModel);
        this.addServiceDependencies(offsetModel);
        this.addMonitoredModel(valueModel);
        this.addMonitoredModel(modelSettings);
        this.addMonitoredModel(calendarModel);
        this.addMonitoredModel(sourceModel);
        this.addMonitoredModel(offsetModel);
    }

    protected final void loadModel() {
        this.valueModel.getSecondaryComponent();
        this.updateRange();
    }

    /**
     * Recomputes both limits and fires change listeners only if at least one differs by
     * Range.equals from the stored one, so a recomputation with unchanged inputs stays silent.
     */
    private void updateRange() {
        assert this.valueModel.isModelValid();

        Range newMinRange = this.computeMinRange();
        Range newMaxRange = this.computeMaxRange();
        if (!newMinRange.equals(this.minRange) || !newMaxRange.equals(this.maxRange)) {
            this.minRange = newMinRange;
            this.maxRange = newMaxRange;
            this.notifyModelChangeListeners();
        }
    }

    /**
     * Starts from the range resolved for the max key. In ADAPTIVE mode the high end becomes the
     * largest non-null threshold over the source model's modes, so thresholds 12, null and 18 give
     * a high of 18. If every threshold is null, the resolved range is kept.
     */
    private Range computeMaxRange() {
        ModulationType mode = this.valueModel.getSecondaryComponent().getModulation();
        Range range = this.resolveRange(this.buildKey(false));
        if (mode == ModulationType.ADAPTIVE) {
            BigDecimal threshold = null;

            BigDecimal limit;
            // The update clause runs after each body, so the first non-null limit seeds threshold
            // and later limits are folded in with max. A null limit leaves the threshold
            // unchanged.
            for (Iterator modes = this.sourceModel.getModes().iterator(); modes.hasNext(); threshold = limit != null ? threshold.max(limit) : threshold) {
                limit = this.sourceModel.getThreshold((ModulationType) modes.next());
                if (threshold == null) {
                    threshold = limit;
                }
            }

            if (threshold != null) {
                range = new Range(range.getLow(), threshold);
            }
        }

        return range;
    }

    /**
     * Mirrors computeMaxRange but folds the thresholds with min, so thresholds 12, null and 18
     * give a high of 12. When no threshold is non-null, the high end is the resolved range's own
     * high. In both methods the low end stays the resolved low.
     */
    private Range computeMinRange() {
        ModulationType mode = this.valueModel.getSecondaryComponent().getModulation();
        Range range = this.resolveRange(this.buildKey(true));
        if (mode == ModulationType.ADAPTIVE) {
            BigDecimal threshold = null;

            BigDecimal limit;
            for (Iterator modes = this.sourceModel.getModes().iterator(); modes.hasNext(); threshold = limit != null ? threshold.min(limit) : threshold) {
                limit = this.sourceModel.getThreshold((ModulationType) modes.next());
                if (threshold == null) {
                    threshold = limit;
                }
            }

            if (threshold == null) {
                threshold = range.getHigh();
            }

            range = new Range(range.getLow(), threshold);
        }

        return range;
    }

    /**
     * For DUAL and ADAPTIVE, the key takes the source model's standard and its min mode when the
     * flag is true. When the flag is false it takes the max mode (DUAL) or the adaptive max mode
     * (ADAPTIVE). Any other modulation uses the value model's own modulation and configuration
     * whatever the flag. Power always comes from the value model's primary component.
     */
    private ConnectionKey buildKey(boolean theFlag) {
        ModulationPower power = this.valueModel.getPrimaryComponent().getPower();
        ConnectionKey key;
        ModulationType mode;
        if ((mode = this.valueModel.getSecondaryComponent().getModulation()) == ModulationType.DUAL) {
            if (theFlag) {
                key = new ConnectionKey(this.sourceModel.getMinMode(), this.sourceModel.getStandard(), power);
            } else {
                key = new ConnectionKey(this.sourceModel.getMaxMode(), this.sourceModel.getStandard(), power);
            }
        } else if (mode == ModulationType.ADAPTIVE) {
            if (theFlag) {
                key = new ConnectionKey(this.sourceModel.getMinMode(), this.sourceModel.getStandard(), power);
            } else {
                key = new ConnectionKey(this.sourceModel.getAdaptiveMaxMode(), this.sourceModel.getStandard(), power);
            }
        } else {
            key = new ConnectionKey(this.valueModel.getSecondaryComponent().getModulation(), this.valueModel.getConfiguration(), power);
        }

        return key;
    }

    private Range resolveRange(ConnectionKey key) {
        Range range;
        if ((range = this.getCachedRange(key)) == null) {
            range = this.getCachedRange(key.resolveMode());
        }

        if (range == null) {
            range = this.getCachedRange(key.copyId());
        }

        // With no table entry, the range is the current minRange widened by DEFAULT_RANGE: a
        // minRange of -30..20 gives -30..35.
        if (range == null) {
            range = new Range(this.minRange.getLow().min(DEFAULT_RANGE.getLow()), this.minRange.getHigh().max(DEFAULT_RANGE.getHigh()));
        }

        BigDecimal offset = this.offsetModel.getHysteresis();
        // Both ends are shifted down by the hysteresis, so an offset of 2 turns -30..35 into
        // -32..33.
        range = new Range(range.getLow().subtract(offset), range.getHigh().subtract(offset));
        return range;
    }

    protected final void onMonitoredModelChange(AttributedEvent theEvent) {
        // Events from the settings or calendar model never trigger a recomputation here.
        if ((theEvent.getSource() == this.valueModel || theEvent.getSource() == this.sourceModel || theEvent.getSource() == this.offsetModel) && this.valueModel.isModelValid() && this.sourceModel.isModelValid()) {
            this.updateRange();
            this.markDirty(false);
        }
    }

    public boolean isRunning() {
        return this.modelSettings.isActive();
    }

    public boolean isFaulted() {
        return this.modelSettings.isFaulted();
    }

    /**
     * The current limits stay in place until the next recomputation; after that, keys with no
     * entry fall back to the widened default.
     */
    public void reset() {
        this.rangeCache.clear();
    }

    /**
     * Stores a range for the mode and power pair under ProtocolStandard.unknown; thePower may be
     * null. A duplicate key keeps the first range, and with assertions enabled it raises an
     * AssertionError.
     */
    public void configure(ModulationType theMode, ModulationPower thePower, BigDecimal theLow, BigDecimal theHigh) {
        Preconditions.checkNoNulls(new Object[] {theMode, theLow, theHigh});
        ConnectionKey key = new ConnectionKey(theMode, ProtocolStandard.unknown, thePower);
        if (this.rangeCache.containsKey(key)) {
            assert false : "The Key " + theMode.getName() + " already exist!";
        } else {
            this.rangeCache.put(new ConnectionKey(theMode, ProtocolStandard.unknown, thePower), new Range(theLow, theHigh));
        }
    }

    /**
     * Lowest low across both limits; getMaxValue likewise takes the highest high. For example,
     * -27..10 and -20..33 give -27 and 33.
     */
    public BigDecimal getMinValue() {
        return this.minRange.getLow().min(this.maxRange.getLow());
    }

    public BigDecimal getMaxValue() {
        return this.minRange.getHigh().max(this.maxRange.getHigh());
    }

    public Range getMinLimit() {
        return new Range(this.minRange);
    }

    public Range getMaxLimit() {
        return new Range(this.maxRange);
    }

    /**
     * Stores and returns the base validity combined with a valid and available calendar model.
     */
    protected final boolean computeValid() {
        this.valid = super.computeValid() && this.calendarModel.isModelValid() && this.calendarModel.isAvailable();
        return this.valid;
    }

    private Range getCachedRange(ConnectionKey theKey) {
        return (Range) this.rangeCache.get(theKey);
    }
}
