/*
 * Looks up EventSource entries in a wrapped map, either by parent key or by scanning for the entry
 * that contains a child context. Neither lookup returns null: a miss yields a new ProtectionInfo
 * built with null.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

import wmt.common.framework.ComponentContext;

public final class ProtectionInfoMap implements Marker {
	private final Map _infoMap;

	public ProtectionInfoMap(Map infoMap) {
		this._infoMap = infoMap;
	}

	public final Collection getInfo() {
		return this._infoMap.values();
	}

	/**
	 * Returns the first match in the map's iteration order, so when several sources contain the
	 * child, the map's ordering decides which is returned; a null child throws at once.
	 */
	public final EventSource getProtectionInfoByChild(ComponentContext child) {
		if (child == null) {
			throw new NullPointerException();
		} else {
			for (EventSource protectionInfo : (Collection<EventSource>) this._infoMap.values()) {
				if (protectionInfo.contains(child)) {
					return protectionInfo;
				}
			}

			return this.makeNotNull((EventSource) null);
		}
	}

	public final EventSource getProtectionInfo(ComponentContext parentId) {
		return this.makeNotNull((EventSource) this._infoMap.get(parentId));
	}

	private EventSource makeNotNull(EventSource protection) {
		return (EventSource) (protection == null ? new ProtectionInfo(null) : protection);
	}

	public final int hashCode() {
		return ReflectionUtil.hashCodeOf(this);
	}

	public final boolean equals(Object obj) {
		return ReflectionUtil.equalsByFields(this, obj);
	}
}
