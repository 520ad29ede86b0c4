/*
 * Finds a connectable's port count in the type size map built from the model's context list. The
 * context accessor is the only item findAll reports.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

final class PortCountFunction implements ItemFinder {
	public final Collection findAll(ProtectionRingModel model) {
		return Arrays.asList(new Accessor[] { model.getContext() });
	}

	public final Object find(Object item, ProtectionRingModel model) {
		CircuitConnectable connectable = (CircuitConnectable) item;
		TypeSizeMap map;
		// No map for the connectable gives a count of 0.
		if ((map = TypeSizeMap.getFor(connectable, (List) model.getContext().getValue())) == null) {
			return Boxing.boxInt(0);
		}
		return Boxing.boxInt(map.getPortCount(connectable));
	}
}
