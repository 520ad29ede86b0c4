package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Stores the values of a number of frequency bands. When the threshold
 * settings report a load failure, their global values are returned instead of
 * the band values.
 * </p>
 * 
 */
public final class BandTable extends wmt.common.framework.ServiceComponentBase implements SampleModel,
    BandConfigurable
{
    /**
     * The model that decides whether or not this model is valid.
     */
    private final AvailabilityFlag availability;

    /**
     * The source of the locked/span/selected values.
     */
    private final ModelConfig config;

    /**
     * Flag that stores the last-updated validity state of the model.
     */
    private boolean valid;

    /**
     * The source of the lower and upper bounds used for the derived band
     * values.
     */
    private final DecimalBounds bounds;

    /**
     * The source of global threshold values.
     */
    private final ThresholdSettings2 thresholds;

    /**
     * Mapping of {@link FrequencyBandType} to {@link DecimalRange}
     */
    private final Map bands = new HashMap();

    /**
     * @param bounds
     *            The source of the bounds for derived band values
     * @param availability
     *            The validity source
     * @param config
     *            The source of the locked/span/selected values
     * @param descriptor
     *            The specification of where in the services list this service
     *            is to be included
     * @param thresholds
     *            The global threshold values
     */
    public BandTable(
            DecimalBounds bounds,
            AvailabilityFlag availability,
            ModelConfig config,
            wmt.common.framework.ServiceDescriptor descriptor,
            ThresholdSettings2 thresholds)
    {
        super(descriptor);
        Preconditions.checkNoNulls(bounds, availability, config, thresholds);
        this.thresholds = thresholds;
        this.bounds = bounds;
        this.availability = availability;
        this.config = config;

        // Only the threshold settings are monitored. onMonitoredModelChange also ignores events
        // from any other source.
        addMonitoredModel(this.thresholds);
        addServiceDependencies(this.thresholds);
        addServiceDependencies(this.bounds);
        addServiceDependencies(this.availability);
        addServiceDependencies(this.config);
    }

    /**
     * Notifies listeners when the threshold settings change.
     * 
     * @param model
     *            The {@link wmt.common.framework.AttributedEvent} which was received
     */
    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent model)
    {
        if (this.thresholds == model.getSource())
        {
            notifyModelChangeListeners();
        }
    }

    public final FrequencyBandType[] getSamples()
    {
        // The typed array makes the runtime type FrequencyBandType[], so the cast back succeeds.
        // Sorting requires the band types to be mutually comparable. An empty table gives an empty
        // array.
        Object[] bandTypes = this.bands.keySet().toArray(new FrequencyBandType[0]);
        Arrays.sort(bandTypes);
        return (FrequencyBandType[])bandTypes;
    }

    public final BigDecimal getLowLimit(FrequencyBandType seriesID)
    {
        Preconditions.checkNoNulls(seriesID);

        // on a load failure, return the global value; otherwise the band's
        if (this.thresholds.reportLoadFailure())
        {
            return this.thresholds.getLowerLimit();
        }
        else
        {
            return getBand(seriesID).getLowerBound();
        }
    }

    public final BigDecimal getHighLimit(FrequencyBandType seriesID)
    {
        Preconditions.checkNoNulls(seriesID);

        if (this.thresholds.reportLoadFailure())
        {
            return this.thresholds.getUpperLimit();
        }
        else
        {
            return getBand(seriesID).getUpperBound();
        }
    }

    public final BigDecimal getNominal(FrequencyBandType seriesID)
    {
        Preconditions.checkNoNulls(seriesID);

        // On a load failure, the band's step is replaced by the global warning level.
        if (this.thresholds.reportLoadFailure())
        {
            return this.thresholds.getWarningLevel();
        }
        else
        {
            return getBand(seriesID).getStep();
        }
    }

    public final BigDecimal getOffset(FrequencyBandType seriesID)
    {
        Preconditions.checkNoNulls(seriesID);

        // On a load failure, the band's tolerance is replaced by the global critical level.
        if (this.thresholds.reportLoadFailure())
        {
            return this.thresholds.getCriticalLevel();
        }
        else
        {
            return getBand(seriesID).getTolerance();
        }
    }

    public final BigDecimal getScale(FrequencyBandType seriesID)
    {
        Preconditions.checkNoNulls(seriesID);

        // Only TX_HIGH is mirrored. Example with bounds -10 to 30: TX_HIGH gets scale -30 and
        // threshold 10, while every other band gets scale -10 and threshold 30.
        if (seriesID == FrequencyBandType.TX_HIGH)
        {
            return this.bounds.getUpperBound().negate();
        }
        else
        {
            return this.bounds.getLowerBound();
        }
    }

    public final BigDecimal getThreshold(FrequencyBandType seriesID)
    {
        Preconditions.checkNoNulls(seriesID);

        if (seriesID == FrequencyBandType.TX_HIGH)
        {
            return this.bounds.getLowerBound().negate();
        }
        else
        {
            return this.bounds.getUpperBound();
        }
    }

    public final boolean isEnabled()
    {
        return this.valid;
    }

    /**
     * Discard any cached band data stored in this model.
     */
    public final void clearBands()
    {
        this.bands.clear();
    }

    /**
     * Stores the band limits, deriving the two further values by adding
     * {@link #getScale(FrequencyBandType)} to the upper limit and
     * {@link #getThreshold(FrequencyBandType)} to the lower limit.
     * 
     * @param bandType
     *            The type of band to configure
     * @param lowLimit
     *            The bottom LIMIT of the band to configure
     * @param highLimit
     *            The upper LIMIT of the band to configure
     */
    public final void addBand(FrequencyBandType bandType, BigDecimal lowLimit,
        BigDecimal highLimit)
    {
        Preconditions.checkNoNulls(bandType, lowLimit, highLimit);
        // The bounds are read now, so later bound changes do not alter stored bands. Example for a
        // band other than TX_HIGH with bounds -10 to 30: limits 100 and 200 store 200 + -10 = 190
        // and 100 + 30 = 130.
        addBand(bandType, lowLimit, highLimit, highLimit.add(getScale(bandType)),
            lowLimit.add(getThreshold(bandType)));
    }

    /**
     * Stores all values for a frequency band.
     * 
     * @param bandType
     *            The band to store values for
     * @param lowLimit
     *            The band values start bound
     * @param highLimit
     *            the band values end bound
     * @param scaleLow
     *            the third band value
     * @param scaleHigh
     *            the fourth band value
     * @throws IllegalStateException
     *             if the band has already been added
     */
    public final void addBand(FrequencyBandType bandType, BigDecimal lowLimit,
        BigDecimal highLimit, BigDecimal scaleLow, BigDecimal scaleHigh)
    {
        Preconditions.checkNoNulls(new Object[]
        {
            bandType, lowLimit, highLimit, scaleLow, scaleHigh
        });

        // guards against callers overwriting band data
        if (this.bands.containsKey(bandType))
        {
            // A band can be stored only once. clearBands must run before it can be set again.
            throw new IllegalStateException("Band " + bandType +
                " has already been added!");
        }

        // getBand casts stored values to DecimalRange, so what is put here must be one.
        this.bands.put(bandType, new DecimalQuad(lowLimit, highLimit,
            scaleLow, scaleHigh));
    }

    public final boolean isLocked()
    {
        return this.config.isLocked();
    }

    public final boolean isSpanAvailable()
    {
        return this.config.isSpanAvailable();
    }

    public final boolean isSelected()
    {
        return this.config.isSelected();
    }

    public final boolean isAddAllowed()
    {
        return this.config.isAddAllowed();
    }

    public final boolean isEditAllowed()
    {
        return this.config.isEditAllowed();
    }

    /**
     * Updates and returns the validity flag.
     */
    protected final boolean updateValidity()
    {
        // Both conditions are required. The result is cached for isEnabled, which returns false
        // until the first update.
        this.valid = this.availability.isModelValid() &&
            this.availability.isAvailable();
        return this.valid;
    }

    // look up the stored values of a band, or the default range if unknown
    private DecimalRange getBand(FrequencyBandType seriesID)
    {
        if (!this.bands.containsKey(seriesID))
        {
            // With assertions enabled an unknown band fails here. Without them, the default range
            // is returned silently.
            assert false : "Band " + seriesID + " is not known!";
            return DecimalRange.DEFAULT;
        }
        else
        {
            return (DecimalRange)this.bands.get(seriesID);
        }
    }
}
