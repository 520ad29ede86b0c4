/*
 * Maps a protection ring model to each key node, and optionally to each descendant, and reads
 * channel states through them. operate gathers each channel's state into a sorted map, inverse
 * pushes a map of new values back through the listener, and getOperands lists the accessors those
 * values come from. Equality and hash code use the key list only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import wmt.common.framework.ComponentContext;

public final class OperatorMap implements Operation {
	private final ValueListener state;
	private final EntityFinder keyFunction;
	private List keys;
	private HashMap operatorsByKey;

	@Override
	public final boolean equals(Object o) {
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		return keys.equals(((OperatorMap) o).keys);
	}

	@Override
	public final int hashCode() {
		return keys.hashCode();
	}

	/**
	 * Builds a cached accessor for the scope, wraps a factory for this map around it and runs the
	 * wrapper in the scope with the given source.
	 */
	public static Accessor create(
			final Scope scope,
			EntityFinder keyOperator,
			ValueListener eventOperator,
			boolean bothDirections,
			Monitor source) {
		Accessor context = CachedValueFactory.create(scope);
		final OperatorWrapper stateOperator =
				new OperatorWrapper(new CompositeValue(context,
						new OperatorMapFactory(bothDirections, context, eventOperator,
								keyOperator, scope)));
		return (Accessor) scope.runWith(stateOperator,
				source);
	}

	public final void inverse(Object value) {
		Map map;
		// The argument must be a Map; the listener's current value is read once, before any key is
		// processed.
		Iterator i = (map = (Map) value).keySet().iterator();
		Object currentValue = state.getValue();
		while (i.hasNext()) {
			Object key = i.next();
			ProtectionRingModel psa = (ProtectionRingModel) operatorsByKey.get(this.keyFunction
					.getContext(key));
			Object alarmStateEvent = map.get(key);
			// Keys with no ring model or no new value are skipped.
			if ((psa != null) && (alarmStateEvent != null)) {
				state.onValueChanged(key, psa, alarmStateEvent, currentValue);
			}
		}
	}

	public final Object operate() {
		// A TreeMap without a comparator, so channel models must be mutually comparable; a channel
		// found under two ports keeps the state from whichever port is visited last.
		SortedMap operatorsByPortForChannel = new TreeMap();
		Iterator i = operatorsByKey.keySet()
				.iterator();
		while (i.hasNext()) {
			// Map keys must be ComponentContext instances, or the cast throws.
			ComponentContext portModel = (ComponentContext) i.next();
			ProtectionRingModel psa = (ProtectionRingModel) operatorsByKey.get(portModel);
			for (Iterator channels = keyFunction.findOfType(psa, portModel)
					.iterator(); channels.hasNext();) {
				Object channelModel = channels.next();
				Object channelState;
				if ((channelState = state.find(channelModel, psa)) != null) {
					operatorsByPortForChannel.put(channelModel, channelState);
				}
			}
		}
		return operatorsByPortForChannel;
	}

	public final OutputTarget[] getOperands() {
		List operands = new ArrayList();
		Iterator i = operatorsByKey.values().iterator();
		while (i.hasNext()) {
			ProtectionRingModel psa = (ProtectionRingModel) i.next();
			operands.addAll(keyFunction.find(
					psa));
			operands.addAll(state.findAll(psa));
		}
		Accessor[] result = new Accessor[0];
		// Every collected element must be an Accessor, or toArray throws ArrayStoreException.
		result = (Accessor[]) operands.toArray(result);
		return result;
	}

	public OperatorMap(
			boolean expandToChildren,
			List keys,
			ValueListener newState,
			EntityFinder keyOperator,
			Scope scope) {
		this.keys = keys;
		state = newState;
		this.keyFunction = keyOperator;
		operatorsByKey = new HashMap();
		Iterator i = keys.iterator();
		while (i.hasNext()) {
			// Each node gets a ring model scoped to itself, stored under its item; with expansion,
			// each descendant gets a separate model that is also scoped to the parent node.
			HierarchyNode hierarchyNode = (HierarchyNode) i.next();
			ProtectionRingModel psa = ProtectionRingModel.forContext(scope.withScope(
					hierarchyNode));
			operatorsByKey.put(hierarchyNode.getItem(), psa);
			if (expandToChildren) {
				Iterator descendants = hierarchyNode.getDescendants()
						.iterator();
				while (descendants.hasNext()) {
					Object portIdentifier = descendants.next();
					operatorsByKey.put(portIdentifier,
							ProtectionRingModel.forContext(scope.withScope(hierarchyNode)));
				}
			}
		}
	}
}
