/*
 * Indicator model over one required and one optional port provider. Each provider is added as a
 * service dependency and as a monitored model, and any monitored change triggers notifyIfChanged
 * and then notifyModelChangeListeners.
 */
package unnamed;

public final class ServiceModelPanel extends IndicatorSetModel implements PortProvider{

    public ServiceModelPanel(String statusKey,
            	PortProvider primaryModel, PortProvider secondaryModel,
            	wmt.common.framework.ServiceDescriptor descriptor){
    	super(descriptor);

    	// A null primary model is rejected before any registration.
    	Preconditions.checkNoNulls(primaryModel);

    	addServiceDependencies(primaryModel,true);
    	this.addMonitoredModel(primaryModel);

    	// The secondary model is optional and skipped when null.
    	if(secondaryModel!=null){
    		addServiceDependencies(secondaryModel,true);
    		this.addMonitoredModel(secondaryModel);
    	}
    }

	/** As above, with the sensor status the ports are shown under as a further dependency. */
	public ServiceModelPanel(String statusKey, PortProvider primaryModel, PortProvider secondaryModel,
			wmt.radiodist.sensormodels.SensorStatusSource statusSource,
			wmt.common.framework.ServiceDescriptor descriptor) {
		this(statusKey, primaryModel, secondaryModel, descriptor);
		addServiceDependencies(statusSource, true, true);
	}
	protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event){
		notifyIfChanged();
		notifyModelChangeListeners();
	}

}
