package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.NamedSource;
import wmt.common.sensormodels.OutputSource;
import wmt.common.sensormodels.ThresholdSource;

/**
 * A source selection model.
 */
public final class SensorSelectionModel2
extends ServiceComponentBase
implements StateHolder
{

	private final NamedSource primaryModel;
	private final OutputSource secondaryModel;
	private final ThresholdSource tertiaryModel;

	/**
	 * currentSelection stays null until the first refresh. pendingSelection is set only through
	 * setRange and is cleared on deactivate and on dispose.
	 */
	private ReleaseFile currentSelection = null;
	private ReleaseFile pendingSelection = null;

	/**
	 * Construct a new source selection model from the given models.
	 * None of the models may be null.
	 */
	public SensorSelectionModel2( ServiceDescriptor descriptor, NamedSource primaryModel , OutputSource secondaryModel, ThresholdSource tertiaryModel)
	{
        super( descriptor );
        Preconditions.checkNoNulls(primaryModel, secondaryModel, tertiaryModel );

		this.primaryModel = primaryModel;
		this.secondaryModel = secondaryModel;
		this.tertiaryModel = tertiaryModel;

		// All three models are service dependencies, but only the primary and secondary ones are
		// monitored. Changes to the tertiary model therefore never trigger a refresh.
		addServiceDependencies( this.primaryModel, true );
		addServiceDependencies( this.secondaryModel, true );
		addServiceDependencies( this.tertiaryModel, true );
		addMonitoredModel( this.primaryModel );
		addMonitoredModel( this.secondaryModel );
	}

	/**
	 * Get the descriptor of the primary model.
	 */
	public final SensorDescriptor getSnapshot()
	{
		return (SensorDescriptor) primaryModel.getDescriptor();
	}

	/**
	 * Get the current selection built from the monitored models.
	 * @return ReleaseFile
	 */
	public final ReleaseFile getLower()
	{
		return currentSelection;
	}

    /**
     * Returns the pending range. Returns null
     * if no range is set
     */
    public final ReleaseFile getUpper() {
        return pendingSelection;
    }


	/**
     * Sets the pending range.
     */
    public final void setRange(ReleaseFile range) {
    	
        Preconditions.checkNoNulls(range);
        this.pendingSelection = range;
        // Marks the model dirty but leaves currentSelection as it was.
        markDirty(true);
    }

	protected final void onDeactivate()
	{
		
		// The selection is refreshed before the pending range is cleared and before the superclass
		// deactivates.
		refreshSelection();
		pendingSelection = null;
		super.onDeactivate();
	}

	private void refreshSelection() {

        // Built only from the primary label and the secondary outputs. The middle argument is
        // always null, so the pending range never enters the selection.
        ReleaseFile s = new ReleaseFile(primaryModel.getLabel(), null, secondaryModel.getOutputs());

		// Listeners are notified only when the rebuilt selection differs by equals, so repeated
		// refreshes with unchanged inputs stay silent.
		if (!s.equals(currentSelection)) {
			currentSelection = s;
			notifyModelChangeListeners();
		}
	}

	protected final void onDispose()
	{
		// All three models are shut down before the superclass disposal runs.
		primaryModel.shutdown();
		secondaryModel.shutdown();
		tertiaryModel.shutdown();
		pendingSelection = null;
		super.onDispose();
	}
	
	/**
     * Called when a monitored model changes state. Refreshes the
     * selection when the primary or secondary model changed.
     *
     * @param modelEvent object with details of model in question
     */
	protected final void onMonitoredModelChange(AttributedEvent modelEvent)
	{
		if ((modelEvent.getSource() == primaryModel) || (modelEvent.getSource() == secondaryModel)) {
			refreshSelection();
		}
	}
}
