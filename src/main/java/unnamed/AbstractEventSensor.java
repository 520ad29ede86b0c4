/*
 * Wires a fixed number of indexed tributaries to two event sources each. The subclass supplies a
 * low and a high event per index, and these become the line-facing and radio-facing loopback
 * status sources. The count starts at 32, and setCount changes it only if called before configure.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TributaryStatus;
import wmt.common.sensormodels.ValueListener;

public abstract class AbstractEventSensor extends MonitoredAlarmService{

	protected final void setCount(int i){

		// This is only an assertion. With assertions off, a zero or negative count makes
		// configure's loop set no sources at all.
		assert i > 0;
		count = i;
	}

	protected final void configure(){

		super.configure();
		for(int i = 0; i < count; i++){
			EventOID highEvent = getHighEvent(i);
			EventOID lowEvent = getLowEvent(i);
			setStatusSource(i, TributaryStatus.LineFacingLoopback, createEventSource(lowEvent, false));
			setStatusSource(i, TributaryStatus.RadioFacingLoopback, createEventSource(highEvent, false));
		}
	}

	protected abstract EventOID getHighEvent(int i);

	protected abstract EventOID getLowEvent(int i);

	private int count;

	public AbstractEventSensor(String name, Registry registry, ValueListener listener, ServiceDescriptor descriptor){

		super(name, registry, listener, descriptor);
		count = 32;
	}
}
