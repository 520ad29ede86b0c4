package unnamed;

public final class ServiceModelPanel extends IndicatorSetModel implements PortProvider{

    /**
     * The primary model is required, while the secondary is optional and skipped when null. Each
     * one given is registered as a dependency and monitored.
     */
    public ServiceModelPanel(String statusKey,
            	PortProvider primaryModel, PortProvider secondaryModel,
            	wmt.common.framework.ServiceDescriptor descriptor){
    	super(descriptor);

    	ArgumentChecks.checkNoNulls(primaryModel);

    	addServiceDependencies(primaryModel,true);
    	this.addMonitoredModel(primaryModel);

    	if(secondaryModel!=null){
    		addServiceDependencies(secondaryModel,true);
    		this.addMonitoredModel(secondaryModel);
    	}
    }

	/**
	 * Any change in a monitored model runs the change check first and then notifies listeners.
	 */
	protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event){
		notifyIfChanged();
		notifyModelChangeListeners();
	}

}
