/*
 * Builds the port size display for a logical port from three model values. These are a list per
 * port name from the label, a flag per port name from the configuration, and a list from the
 * sensor value. One shared instance sits in a cache tied to a static Monitor. createFor wraps the
 * cached accessor for a scope in a composite value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import wmt.common.framework.PortDirection;

public final class PortSizeProvider implements ItemFinder{

	public final Collection findAll(ProtectionRingModel data){
		// These are the same three accessors that find reads.
		return Arrays.asList(new Accessor[] {
			data.getLabel(), data.getSensorValue(), data.getConfiguration()
		});
	}

	public static Accessor createFor(Scope ps){
		Accessor cached = sizeCache.get(ps);
		return new CompositeValue(new MapKeyConverter(cached), new Accessor[] {
			cached
		});
	}

	public final Object find(Object obj, ProtectionRingModel data){

		CircuitConnectable logicalPort = (CircuitConnectable)obj;
		Boolean configured;
		List list;
		// If there is no list for this port name, or the list is empty, there is no size.
		if((list = (List)((Map)data.getLabel().getValue()).get(logicalPort.getName())) == null || list.isEmpty()){
			return null;
		}else if((configured = (Boolean)((Map)data.getConfiguration().getValue()).get(logicalPort.getName())) != null
							&& configured.booleanValue()
							&& logicalPort.getCircuitType() == PortDirection.OUTPUT)
		{
			// Only configured output ports reach this point. The last list element is the index
			// passed on, so a list [3, 7] gives 7.
			int index = ((Integer)list.get(list.size() - 1)).intValue();
			ConnectionSize portSize;
			if((portSize = TypeSizeMap.getSizeFor(logicalPort, (List)data.getSensorValue().getValue(),
				MediaKind.ethernet)) == null)
				return null;
			else
				return portSize.createPortsAndDisplay(index);
		}else{
			return null;
		}
	}

	private static final Monitor registry = new Monitor();
	private static final CachedProvider sizeCache;

	static {
		sizeCache = new CachedProvider(new PortSizeProvider(), registry);
	}
}
