/*
 * Value key made of a component context, an array of columns and a layer number. getAggregates
 * turns each column into a ServiceRequest one layer deeper. equals and hashCode compare the array
 * by its elements, so keys built from different arrays with equal items match.
 */
package unnamed;

import java.util.Arrays;

import wmt.common.framework.ComponentContext;

final class CompositeKey implements AggregateProvider {

	public ServiceRequest[] getAggregates() {
		final ServiceRequest[] rv = new ServiceRequest[items.length];
		for (int i = 0; i < items.length; ++i) {
			// Requests are always for the next layer; a key at layer 0 yields requests at layer 1.
			rv[i] = ServiceRequest.forColumn(context, items[i], layer + 1);
		}
		return rv;
	}

	public CompositeKey(final ComponentContext context, final ColumnInfo[] items, final int layer) {
		this.context = context;
		this.items = items;
		this.layer = layer;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		final CompositeKey that = (CompositeKey)o;

		if (layer != that.layer)
			return false;
		if (!context.equals(that.context))
			return false;
		if (!Arrays.equals(items, that.items))
			return false;

		return true;
	}

	public int hashCode() {
		int r = layer;
		// The hash starts from the layer and folds in each item with factor 31. For example, layer
		// 2 and one item hashing to 5 gives 2*31+5 = 67, and the context then gives 67*31 + its
		// hash.
		for (int i = 0; i < items.length; r = 31 * r + items[i].hashCode(), ++i);
		return r * 31 + context.hashCode();
	}

	private final ColumnInfo[] items;
	private final ComponentContext context;
	private final int layer;
}
