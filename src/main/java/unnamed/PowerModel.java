package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 *
 * Service model holding the transmit power range and its limits, kept in
 * sync with a {@link BoundedRange}.
 *
 */
public final class PowerModel extends wmt.common.framework.ServiceComponentBase
    implements PowerRangeSource, ValueSetter
{
    /**
     * Range of power values.
     */
    private final BoundedDecimalModel powerRange;

    /**
     * The number format to use for model values
     */
    private DecimalFormat format;

    /**
     * Decides whether this model is valid.
     */
    private final AvailabilityFlag availability;

    /**
     * The model the range and limits are taken from.
     */
    private final BoundedRange rangeSource;

    /**
     * Boolean state exposed by {@link #getState()}.
     */
    private ManagedBoolean state;

    /**
     * Last-updated validity flag.
     */
    private boolean enabled;

    // keep local copies of the limits supplied by the range source
    private Range lowLimit = ExtremeRangeModel.DEFAULT_RANGE;
    private Range highLimit = ExtremeRangeModel.DEFAULT_RANGE;

    /**
     * @param descriptor
     *            The specification of where in the services list this service
     *            is to be included
     * @param gcSource
     *            Decides whether this model is valid
     * @param ovSource
     *            The model the range and limits are taken from
     */
    public PowerModel(
        wmt.common.framework.ServiceDescriptor descriptor,
        AvailabilityFlag gcSource,
            BoundedRange ovSource)
    {
        super(descriptor);

        Preconditions.checkNoNulls(gcSource, ovSource);
        this.availability = gcSource;
        this.rangeSource = ovSource;

        addServiceDependencies(gcSource);
        addServiceDependencies(ovSource);

        // range 0.0 to 4.0 in steps of 0.1
        this.powerRange = new BoundedDecimalModel(
                new BigDecimal(BigInteger.valueOf(0), 1),
            new BigDecimal(BigInteger.valueOf(40), 1),
            new BigDecimal(BigInteger.valueOf(1), 1), 1, true );

        // Exactly one fraction digit is shown: 2 formats as 2.0 and 2.345 as 2.3.
        this.format = new DecimalFormat();
        this.format.applyPattern("#0.#");
        this.format.setMaximumFractionDigits(1);
        this.format.setMinimumFractionDigits(1);

        this.state = new ManagedBoolean();
        // Any event from the range source resyncs the range and limits. Changes to the local state
        // and the range are forwarded as this model's own events.
        addMonitoredModel(rangeSource, false);
        this.state.addManagedObjectChangeListener(new wmt.common.framework.ModelEventForwarder(
                this));
        this.powerRange.addManagedObjectChangeListener(new wmt.common.framework.ModelEventForwarder(
                this));
    }

    protected final void refreshModel()
    {
        syncFromModel();
    }

    /**
     * @param model
     *            The {@link wmt.common.framework.AttributedEvent} which was received
     */
    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent model)
    {
        syncFromModel();
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    public final void setTxPower(BigDecimal txPower)
    {
        checkState();

        // The validity check applies only when assertions are enabled.
        this.powerRange.setCheckedValue(txPower);

        new StringBuffer().append("tx power = ").append(txPower).toString();
    }

    public final BigDecimal getMinPower()
    {
        checkState();
        return this.powerRange.getLowValue();
    }

    public final BigDecimal getMaxPower()
    {
        checkState();
        return this.powerRange.getHighValue();
    }

    public final BigDecimal getPowerRange()
    {
        // This returns the range minimum, while getTxPower returns its maximum.
        return this.powerRange.getMinimum();
    }

    public final Range getLowLimit()
    {
        return this.lowLimit;
    }

    public final Range getHighLimit()
    {
        return this.highLimit;
    }

    public final BigDecimal getTxPower()
    {
        checkState();
        return this.powerRange.getMaximum();
    }

    public final void setValue( BigDecimal value, int count )
    {
        // The count argument is ignored, and the value is always stored with scale 1. An event
        // fires on every call, even when nothing changed.
        this.powerRange.setValueWithScale( value, 1 );

        fireModelChanged(true);
    }

    public final void setFlag(boolean selected)
    {
        state.setSelected(selected);
    }

    // the model is valid if the availability source is valid and available
    protected final boolean updateValidity()
    {
        this.enabled = this.availability.isModelValid() &&
            this.availability.isAvailable();
        return this.enabled;
    }

    // copy the range and limits from the range source
    private void syncFromModel()
    {
        BigDecimal lowValue;
        BigDecimal highValue;

        lowValue = this.rangeSource.getMinValue();
        highValue = this.rangeSource.getMaxValue();

        Range minLimit = this.rangeSource.getMinLimit();
        Range maxLimit = this.rangeSource.getMaxLimit();
        boolean change = false;

        // Each part is replaced only when it differs, and listeners get at most one notification
        // per sync.
        if (!this.powerRange.getMinimum().equals(lowValue))
        {
            this.powerRange.setMinimum(lowValue);
            change = true;
        }

        if (!this.powerRange.getMaximum().equals(highValue))
        {
            this.powerRange.setMaximum(highValue);
            change = true;
        }

        // Limits are compared with equals, and either one differing replaces both.
        if (!minLimit.equals( this.lowLimit) || !maxLimit.equals( this.highLimit))
        {
            this.lowLimit = minLimit;
            this.highLimit = maxLimit;
            change = true;
        }

        if (change)
        {
            notifyModelChangeListeners();
        }
    }

    public final BoundedDecimalModel getRange()
    {
        return powerRange;
    }

    /**
     * Asserts that the model is valid.
     */
    private void checkState()
    {
        // Active only with assertions enabled. Otherwise callers proceed even when the model is
        // not valid.
        assert this.enabled;
    }

    public final ManagedBoolean getState()
    {
        return state;
    }

    public final boolean isStateEmpty()
    {
        return !state.isEnabled();
    }

    public final void setEnabled( boolean enabled )
    {
        // Inverted: enabling clears the flag, and disabling sets it.
        setFlag( !enabled );
    }

    /**
     * Replaces a NOT_RESPONDING result by SUCCESS in offline mode, then
     * passes the event on.
     * 
     * @param event
     *            The service event that was just received.
     */
    public final void fireEvent( wmt.common.framework.ServiceEvent event )
    {
        // Only in offline mode, and only for NOT_RESPONDING. The replacement keeps the source and
        // target but drops the original messages.
        if(wmt.common.app.ResourceType.isSimulated() &&
            event.getResult() ==
                wmt.common.framework.ServiceResult.FAILURE_NOT_RESPONDING )
        {
            event =
                new wmt.common.framework.ServiceEvent(event.getSource(),
                    event.getTarget(),
                    wmt.common.framework.ServiceResult.SUCCESS, new String[ 0 ] );
        }
        super.fireEvent( event );
    }
}
