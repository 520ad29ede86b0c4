package unnamed;

import wmt.common.framework.ServiceHost;
import wmt.common.framework.ValidatableModel;

/**
 * Adds access to the session, the model and the host state to the validatable model and service
 * host roles.
 */
public interface ViewHost extends ValidatableModel, ServiceHost {

    /**
     * Returns the session the host is attached to.
     * 
     * @return ModemCapacity
     */
    ModemCapacity getSession();

    /**
     * Returns the underlying model that is providing functionality to the hosted view.
     * 
     * @return BandwidthModulationSetting
     */
    BandwidthModulationSetting getModel();

	/**
	 * Provides the state information on the host.
	 * 
	 * @param state the state of the host
	 */
    void setState(ModemProfileType state);

	/**
	 * @return state of modem data
	 */
    ModemProfileType reportLoadFailure();
}
