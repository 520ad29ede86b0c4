/*
 * Value key pairing a ComponentContext with a Monitor; equals and hashCode both delegate to
 * ReflectionUtil, passing this instance.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

public final class ContextKey implements Marker {
	private final ComponentContext _contextId;
	private final Monitor _key;

	public ContextKey(ComponentContext contextId, Monitor key) {
		this._contextId = contextId;
		this._key = key;
	}

	public final boolean equals(Object o) {
		return ReflectionUtil.equalsByFields(this, o);
	}

	public final int hashCode() {
		return ReflectionUtil.hashCodeOf(this);
	}
}
