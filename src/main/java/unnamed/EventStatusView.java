/*
 * A service node that, after its base initialization, adds one alarm of type replacementRequired
 * at index 0. The alarm is driven by a single monitor on a fixed event OID, created with a false
 * flag. The constructor only passes its arguments on to ServiceNode, so all setup happens in
 * initialize.
 */
package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

public final class EventStatusView extends ServiceNode {
    private static final EventOID eventId = new EventOID(
	"7.3.1.9.1.1"
    );

    public EventStatusView(String str, Registry registry, 
	    ValueListener listener, PhysicalStatusModel statusModel, 
	    PhysicalLocation location, 
	    ConfigurableComponent config, ServiceDescriptor serviceInfo) {
	super(
	    str, 
	    registry, 
	    listener, 
	    statusModel, 
	    location, 
	    config, 
	    serviceInfo
	);
    }

    protected final void initialize() {
        super.initialize();
        super.addAlarm(0,
                AlarmType.replacementRequired,
                super.createSingleMonitor(
                    eventId,
                    false
                ));
    }
}
