/*
 * Keeps one LocationState per tracked PhysicalLocation and records which locations changed since
 * the last clearChanges. setLocations defines the tracked set. updateStatus and updateConfig match
 * incoming components to tracked locations by reference identity and let each LocationState decide
 * whether anything changed; changed locations are marked and a status or config flag is raised.
 * setEnabled marks a location but raises neither flag. Callers read hasChanges,
 * getChangedLocations and the flags, then call clearChanges to begin a new round.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Preconditions;
import wmt.common.app.ResourceType;

public final class LocationStateTracker {

	/**
	 * Read from ResourceType.isSimulated once at construction and fixed afterwards.
	 */
	final boolean simulated;

	/**
	 * Raw map from PhysicalLocation to LocationState; its key set is the set of tracked locations.
	 */
	private final Map stateByLocation = new HashMap();
	/**
	 * Locations marked since the last clearChanges; an entry stays even after setLocations stops
	 * tracking that location.
	 */
	private final Set changedLocations = new HashSet();
	private boolean statusChanged = false;
	private boolean configChanged = false;



	public LocationStateTracker() {
		// simulated follows the simulation mode.
		simulated = ResourceType.isSimulated();
	}

	public final void setLocations(PhysicalLocation[] locations) {
		Preconditions.checkNoNulls(locations, false);

		// A live view of the map's keys, so the retainAll below removes the map entries for
		// locations no longer listed.
		Set previousLocations = stateByLocation.keySet();

		// Duplicate locations in the array collapse here into one entry.
		Set<PhysicalLocation> newLocations = new HashSet<PhysicalLocation>(Arrays.asList(locations));

		// find added locations
		Set<PhysicalLocation> addedLocations = new HashSet<PhysicalLocation>(newLocations);
		addedLocations.removeAll(previousLocations);
		// Only newly added locations are marked changed; dropped ones are not.
		for (PhysicalLocation location : addedLocations) {
			markChanged(location);
		}

		// drop removed locations
		previousLocations.retainAll(newLocations);

		// add state for locations not tracked yet
		newLocations.removeAll(previousLocations);
		// previousLocations now holds only the kept locations, so this loop covers just the added
		// ones: tracking {A, B} and given [B, C], C is marked, A's state is dropped, C gets a new
		// state and B's state is kept.
		for (PhysicalLocation location : newLocations) {
			stateByLocation.put(location, new LocationState(this));
		}
	}

	private void markChanged(PhysicalLocation location) {
		changedLocations.add(location);
	}

	public final PhysicalLocation[] getLocations() {
		List locations = new ArrayList(stateByLocation.keySet());
		// Sorted by the locations' natural ordering into a new array on each call.
		Collections.sort(locations);

		return (PhysicalLocation[])locations.toArray(new PhysicalLocation[locations.size()]);
	}

	private LocationState getState(PhysicalLocation location) {
		Preconditions.checkNoNulls(location);
		LocationState state = (LocationState)stateByLocation.get(location);
		// A location not added through setLocations is rejected rather than given a new state.
		if (state == null) {
			throw new IllegalArgumentException("Unknown location " + location);
		}
		return state;
	}

	public final void updateStatus(PhysicalComponent[] components) {
		Preconditions.checkNoNulls(components, false);

		for (Object o : stateByLocation.keySet()) {
			PhysicalLocation location = (PhysicalLocation)o;

			// A location with no matching component passes null to its LocationState.
			PhysicalComponent component = findComponent(components, location);

			LocationState state = getState(location);
			boolean changed = state.updateStatus(component);
			if (changed) {
				markChanged(location);
				statusChanged = true;
			}
		}
	}

	private static PhysicalComponent findComponent(PhysicalComponent[] components, PhysicalLocation location) {
		for (PhysicalComponent component : components) {
			// Matches by reference identity, not equals, so the component must hold the very
			// PhysicalLocation instance tracked here; the first match wins.
			if (component.getPhysicalLocation() == location) {
				return component;
			}
		}
		return null;
	}

	public final PhysicalComponent getComponent(PhysicalLocation location) {
		LocationState state = getState(location);
		return state.getComponent();
	}

	public final boolean setEnabled(PhysicalLocation location, boolean enabled) {
		LocationState state = getState(location);
		// Marks the location but raises neither statusChanged nor configChanged.
		boolean changed = state.setEnabled(enabled);
		if (changed)
			markChanged(location);

		return changed;
	}

	/**
	 * Mirrors updateStatus, but feeds LocationState.updateConfig and raises configChanged.
	 */
	public final void updateConfig(PhysicalComponent[] components) {
		for (Object o : stateByLocation.keySet()) {
			PhysicalLocation location = (PhysicalLocation)o;
			PhysicalComponent component = findComponent(components, location);

			LocationState state = getState(location);
			boolean changed = state.updateConfig(component);
			if (changed) {
				markChanged(location);
				configChanged = true;
			}
		}
	}

	public final PhysicalComponent getConfigComponent(PhysicalLocation location) {
		LocationState state = getState(location);
		return state.getConfigComponent();
	}

	/**
	 * True exactly when some location is marked; both flags are raised only together with a mark
	 * and cleared together with the marks, so neither is ever set without one.
	 */
	public final boolean hasChanges() {
		if (!changedLocations.isEmpty()) {
			return true;
		}

		return false;
	}

	public final Set getChangedLocations() {
		// A copy, so the caller can keep it across clearChanges.
		return new HashSet(changedLocations);
	}

	/**
	 * Clears the marks and both flags together; the per-location states keep their values.
	 */
	public final void clearChanges() {
		changedLocations.clear();

		statusChanged = false;
		configChanged = false;
	}

	public final boolean hasStatusChanges() {
		return statusChanged;
	}

	public final boolean hasConfigChanges() {
		return configChanged;
	}

}
