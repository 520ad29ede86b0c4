package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

import unnamed.BooleanExpression;
import unnamed.ProtectionView;

/**
 * Snapshot of the boolean status values of a protection view.
 * 
 */
public final class ConfigSnapshot {

    private Map values = new HashMap();

	public ConfigSnapshot(ProtectionView connection) {
		values.put(ProtectionPath.OVERALL, BooleanExpression.toBoolean(connection.getStatus().getValue()));
		// Primary and secondary values are stored only when a secondary exists, so a snapshot with
		// a secondary never matches one without.
		if (connection.getPrimaryStatus().hasSecondary()) {
			for (ProtectionPath configKey : new ProtectionPath[] { ProtectionPath.PRIMARY, ProtectionPath.SECONDARY }) {
				values.put(configKey, BooleanExpression.toBoolean(connection.getStatusFor(configKey).getValue()));
			}
		}
	}

	/** 
	 * Compare a snapshot, returns <code>true</code> if both contains the same data or the other is <code>null</code>.
	 * 
	 */
	public final boolean matches(ConfigSnapshot other) {
		// A null snapshot counts as a match.
		if (other == null || values.equals(other.values)) {
			return true;
		} else {
			return false;
		}
	}
	
	public final boolean isEnabled() {
		// The constructor always stores OVERALL, so the lookup finds a value.
		return ((Boolean) values.get(ProtectionPath.OVERALL)).booleanValue();
	}
	
}
