package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.PortDirection;

/**
 * A ValueListener that keeps the port count of the size entries up to date.
 */
public final class PortCountHandler implements ValueListener {

	private static final Monitor defaultPorts = new Monitor();
	/**
	 * A single registration binds one handler instance to the shared monitor. getCachedPorts reads
	 * values through it.
	 */
	private static final ListenerRegistration portRule =
	new ListenerRegistration(new PortCountHandler(), defaultPorts);

	/* @see unnamed.ValueListener#findAll(unnamed.ProtectionRingModel) */
	public final Collection findAll(ProtectionRingModel service) {
		// Only the sensor value is watched.
		return Arrays.asList(new Accessor[] { service.getSensorValue() });
	}

	public static Accessor getCachedPorts(Scope context) {
		return portRule.getValueSource(context);
	}

	/* @see unnamed.ValueListener#getValue() */
	public final Object getValue() {
		// Fresh empty map each time. onValueChanged casts its context argument to a Map.
		return new HashMap();
	}

	/* @see unnamed.ValueListener#onValueChanged(java.lang.Object, unnamed.ProtectionRingModel, java.lang.Object, java.lang.Object) */
	public final void onValueChanged(
		Object key,
		ProtectionRingModel service,
		Object value,
		Object context) {
		
		CircuitConnectable connectable = (CircuitConnectable)key;
		ConnectionSize newPorts = (ConnectionSize)value;
		Map cache = (Map)context;
		
		final Accessor src = service.getSensorValue();
		// Copies the sensor list, so edits do not reach the source until they are written back.
		List list = new ArrayList((Collection)src.getValue());
		if (connectable.getUpdateMode().isCached()) {
			// In cached mode, the list is taken from the context map by the connectable's key
			// instead.
			list = (List)OperandList.getOrPut(cache, connectable.getKey(), list);
		}
		
		// Ensure the size entry stores the new port count
		TypeSizeMap sizeMap = TypeSizeMap.getFor(connectable, list);
		// Without a matching size entry, nothing is changed or written.
		if (sizeMap != null) {
			// The updated entry goes back at the old entry's position.
			list.set(
				list.indexOf(sizeMap), 
				sizeMap.setPortCount(newPorts.getPortCount(), (connectable.getDirection()).getTypes()));
			// External mode writes back only for the primary direction, and cached mode always
			// writes back. Any other mode changes only the local copy.
			if (connectable.getUpdateMode().isExternal()) {
				// Only write back for the primary direction
				if (connectable.getDirection() == PortDirection.PRIMARY) {
					src.setValue(list);
				}
			} else if (connectable.getUpdateMode().isCached()) {
				src.setValue(list);				
			}
		}
	}

	/* @see unnamed.ValueListener#find(java.lang.Object, unnamed.ProtectionRingModel) */
	public final Object find(
		Object key,
		ProtectionRingModel service) {
		CircuitConnectable connectable = (CircuitConnectable) key;
		List list = (List)service.getSensorValue().getValue(); 
		
		// Look up the size entry for this connectable
		TypeSizeMap sizeMap = TypeSizeMap.getFor(connectable, list);
		// Null when the list holds no size entry for this connectable.
		if (sizeMap == null) {
			return null;
		} else {
			return sizeMap.getSizeForTypes((connectable.getDirection()).getTypes());
		}

	}

}
