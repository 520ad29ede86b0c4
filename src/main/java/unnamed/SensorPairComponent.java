package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.ComponentSettings;
import wmt.common.framework.FrameworkComponent;
import wmt.common.framework.FrameworkEvent;
import wmt.common.framework.NamedContainer;
import wmt.radiodist.sensormodels.SensorModel;

/**
 * Connects data source input to the value of a sensor model, maintaining a pair
 * with a primary first port, and a potentially <code>null</code> secondary
 * port.
 */
public final class SensorPairComponent
    extends PairComponentBase
    implements ValueSource
{
    /** Connects the first port to the primary value source. */
    private final ValueSource primary;

    /** Connects the second port to the secondary value source; could be null. */
    private final ValueSource secondary;

    /** Provides the sensor value that changes in response to a source value. */
    final SensorModel sensorModel;

    /**
     * Creates a mediating source to connect primary and secondary inputs to a
     * sensor value model.
     *
     * @param source       ignored
     * @param primary      provides the primary changes
     * @param secondary    provides the secondary changes; may be <code>null
     *                          </code>
     * @param sensorModel  transforms the source value
     * @param owner        the owner of this component
     */
    public SensorPairComponent(
        final String source,
        final ValueSource primary,
        final ValueSource secondary,
        final SensorModel sensorModel,
        final NamedContainer owner
    )
    {
        super(owner);

        // Only primary and sensorModel are required. Secondary may be null.
        Preconditions.checkNoNulls(primary, sensorModel);

        this.primary       = primary;
        this.secondary     = secondary;
        this.sensorModel   = sensorModel;


        // Primary and sensorModel must also be a ValidatableModel and a FrameworkComponent, or
        // construction throws ClassCastException.
        attachSource((ValidatableModel) this.primary     , true);
        attachSource((ValidatableModel) this.sensorModel , true);
        attachComponent((FrameworkComponent) this.primary);
        attachComponent((FrameworkComponent) this.sensorModel);

        // The secondary is attached only when present, so a null secondary is never cast or
        // attached.
        if (secondary != null)
        {
            attachSource((ValidatableModel) this.secondary, true);
            attachComponent((FrameworkComponent) this.secondary);
        }
    }

    /**
     * Recalculates and notifies of the change.
     *
     * @param event ignored
     */
    @Override
    protected final void refresh(final AttributedEvent event)
    {
        // Recalculates before notifying, so listeners see the new value.
        recalculate();
        fireChanged();
    }

    /**
     * Listens for changes in the primary data source.
     */
    @Override
    protected final void addListeners()
    {
        // Only index 0, the primary, is listened to.
        addListener(0, AlarmType.RING_WRAPPED, new SensorPairListener(this));
    }



    @Override
    public final void handleEvent(FrameworkEvent event) {
        // The event must be a ComponentSettings, or the cast throws.
        ComponentSettings componentSettings = (ComponentSettings) event;

        // An inactive component ignores the event. When active, the value at index 0 is passed on
        // as the config.
        if (isActive()) componentSettings.setConfig(valueAt(0));
    }

}
