package unnamed;

import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.MeasurementSource;

/**
 * Reports whether a monitored service state is available
 */
public final class ServiceStateModel extends ServiceComponentBase implements AvailabilityFlag {

	/**
	 * The query used to monitor the service
	 */
	private final PhysicalLocation query;
	
	/**
	 * The model source we monitor for status changes
	 */
	private final MeasurementSource sensorModel;
	
	/**
	 * True if the service is available
	 */
	private boolean ready = true;
		
	/**
	 * Default constructor
	 * @param descriptor The service descriptor for the model
	 * @param query The non-null query used to monitor the service
	 * @param stateModel The model source we monitor for status change
	 */
	public ServiceStateModel(ServiceDescriptor descriptor,
			PhysicalLocation query, MeasurementSource stateModel) {
		
		super(descriptor);
		
		// checks
		Preconditions.checkNoNulls(query, stateModel);
		
		this.query = query;
		this.sensorModel = stateModel;
		
		// dependency
		addServiceDependencies(this.sensorModel);
	}
	
	/**
	 * Available only when the model is valid and the state is ready
	 */
	public final boolean isAvailable() {
		// check parent
		if (!this.isModelValid()) return false;
		// ready starts as true, so a valid model reports available before onPrepareService has
		// run.
		return this.ready;
	}
	
	/**
	 * Reads the current state when the service is prepared
	 */
	protected final void onPrepareService() {
		// call the baseclass first
		super.onPrepareService();

		// try to check the model if it exists		
		try {
			// Only READY counts as ready. Any exception from the lookup leaves ready false.
			this.ready = this.sensorModel.getMeasurement(this.query)
							== StatusType.READY;	
			return;
		}
		catch(Exception e) { 
			this.ready = false; 
		}
	}
}
