/*
 * Fetches logical components from a dependency registry through a FetchingModel and becomes ready
 * only when that fetch finishes. onPrepareService starts the fetch with a DelegatingListener,
 * whose result reaches handleFetchResult: on Success or SuccessWithWarning the service resets
 * fetch state, starts listening to its monitored models and the registry, then reports ready; on
 * Failure it reports the messages as failed. onCancelService cancels the fetch and stops
 * listening. Subclasses hook in through onFetched, onFetchReset and onMonitoredModelChange.
 */
package wmt.common.framework;

import unnamed.Context;
import unnamed.ControlTarget;
import unnamed.EventHandler;
import unnamed.FetchingModel;
import unnamed.OperationResult;
import unnamed.Preconditions;

/**
 * Service whose logical components are fetched from a dependency model, which it listens to
 * once a fetch has succeeded.
 */
public class LogicalModelService extends ServiceComponentBase {
	FetchingModel fetchingModel;
	private final EventHandler monitorListener = new DelegatingListener(this);
	final ComponentRegistry dependencyModel;
	ControlTarget monitoredModel;
	boolean allowCache;
	private final ComponentChangeListener modelListener;

	public LogicalModelService(ServiceDescriptor descriptor, ComponentRegistry registry, ControlTarget target, boolean cacheAllowed)
	{
		super(descriptor);
		// Registry and target must be non-null; the registry serves as both a service dependency
		// and a monitored model.
		Preconditions.checkNoNulls(registry, target);
		this.dependencyModel = registry;
		this.monitoredModel = target;
		this.allowCache = cacheAllowed;
		this.fetchingModel = new FetchingModel(this.dependencyModel, 

				this.monitoredModel, this.allowCache);

				addServiceDependencies(this.dependencyModel);
				addMonitoredModel(this.dependencyModel);
				this.modelListener = new ModelListenerImpl(this);
	}

	protected void onMonitoredModelChange(AttributedEvent event)
	{
	}

	protected final void onPrepareService() {
		fetchModel(this.fetchingModel, this.monitorListener);
	}

	protected void onCancelService()
	{
		this.fetchingModel.cancel();
		stopListening();
	}

	protected void onFetched(FetchingModel model)
	{
	}

	protected void onFetchReset()
	{
	}

	protected final Context getComponentsModel()
	{
		return this.fetchingModel.getContext();
	}

	protected final ConfigurableComponent[] getFetchedComponents() {
		return this.fetchingModel.getComponents();
	}

	/**
	 * A completed model is cancelled and started again; a model still pending is left alone,
	 * failing the assertion when assertions are on. onFetched runs after start but before fetch
	 * begins.
	 */
	private void fetchModel(FetchingModel model, EventHandler handler) {
		if (model.isComplete()) {
			model.cancel();
		}
		else if (model.isPending()) {
			assert false : "FetchingModel.onLogicalComponentsModelChanged!";
			return;
		}

		model.start();
		onFetched(model);
		model.fetch(handler);
	}

	private void startListening() {
		startListeningToMonitoredModels();
		this.dependencyModel.addListener(this.modelListener);
	}

	private void stopListening()
	{
		stopListeningToMonitoredModels();
		this.dependencyModel.removeListener(this.modelListener);
	}

	// Helpers used by the listener classes of this package.

	static void restartFetch(LogicalModelService service) {
		service.stopListening();
		// The rebuilt FetchingModel reuses the service's registry, target and cache setting, and
		// listening has already stopped.
		FetchingModel model = new FetchingModel(service.dependencyModel, service.monitoredModel, service.allowCache);
		service.fetchModel(model, new RefetchHandler(service, model));
	}

	static void resetFetch(LogicalModelService service) {
		service.onFetchReset();
	}

	/** The end of a fetch, as DelegatingListener hands it on: the fetch's OperationResult. */
	final void handleEvent(Object result) {
		handleFetchResult(this, (OperationResult) result);
	}

	static void beginListening(LogicalModelService service) {
		service.startListening();
	}

	static void handleFetchResult(LogicalModelService service, OperationResult result) {
		// Statuses are compared as strings; any status other than these three is ignored, leaving
		// the service neither ready nor failed.
		if ("Success".equals(result.getStatus())) {
			service.onFetchReset();
			service.startListening();
			service.onServiceReady();
			return;
		}
		if ("SuccessWithWarning".equals(result.getStatus())) {
			service.onFetchReset();
			service.startListening();
			service.addWarningMessages(result.getMessages());
			service.onServiceReady();
			return;
		}
		if ("Failure".equals(result.getStatus())) {
			service.onServiceFailed(result.getMessages());
		}
	}
}
