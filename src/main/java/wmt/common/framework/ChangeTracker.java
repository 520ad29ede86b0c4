package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Preconditions;
import wmt.common.app.Deployment;

/**
 * Tracks status and configuration change for a series of
 * locations.
 */
public final class ChangeTracker {

    /**
     * A map from locations to current change flag and statuses.
     */
    private final Map locations;
    
    /**
     * A set of locations that have pending status changes.
     */
    private final Set pending;
    
    /**
     * A flag indicating whether the status of this component 
     * has changed since the last call to <code>clearPending()</code>.
     */
    private boolean statusChanged;
    
    /**
     * A flag indicating whether the configuration of this component 
     * has changed since the last call to <code>clearPending()</code>.
     */
    private boolean configChanged;
    
    /**
     * A flag indicating whether this component is running in test mode.
     */
    final boolean testMode;
    
    /**
     * testMode is true in every deployment that is not production.
     */
    public ChangeTracker() {
        locations = new HashMap();
        pending = new HashSet();
        
        statusChanged = false;
        configChanged = false;
        
        testMode = !Deployment.isProduction();
    }
    
    /**
     * Sets the complete list of tracked locations.
     * 
     * @param newLocations
     *      The complete set of location to track.
     */
    public final void setLocations(final Location[] newLocations) {
        // Keeps existing entries, drops unlisted locations and creates entries for new ones. With
        // {A,B} tracked and {B,C} given, A is dropped, B keeps its state and C gets a fresh entry
        // marked pending.
        Preconditions.checkNoNulls(newLocations,false);
        
        // This is a live view of the map's keys, so retainAll below removes map entries.
        final Set oldLocs = locations.keySet();
        final Set newLocs = new HashSet(Arrays.asList(newLocations));
        
        // Pend locations that are being added.
        final Set added = new HashSet(newLocs);
        // Computed before retainAll changes oldLocs, so it holds exactly the newly added
        // locations. Removed locations are never marked pending.
        added.removeAll(oldLocs);
        
        final Iterator toMark = added.iterator();
        while (toMark.hasNext()) {
            markPending((Location) toMark.next());
        }
        
        // Remove all locations from the set that are already tracked.
        // This leaves only new locations in the new set.
        oldLocs.retainAll(newLocs);
        newLocs.removeAll(oldLocs);
        
        final Iterator iter = newLocs.iterator();
        
        while (iter.hasNext()) {
            final Location location = 
                (Location) iter.next();
            final LocationEntry entry = 
                new LocationEntry(this);
            
            locations.put(location, entry);
        }
    }
    
    /**
     * Marks the given location pending.
     */
    private void markPending(final Location location) {
        pending.add(location);
    }
    
    /**
     * Answers the complete list of known locations.
     */
    public final Location[] getLocations() {
        final List list = new ArrayList(locations.keySet());
        // Sorted for a stable order. Locations must be Comparable, or this throws
        // ClassCastException.
        Collections.sort(list);
        
        return (Location[]) list.toArray(new Location[list.size()]);
    }
    
    /**
     * Answers the primary physical for the given location.
     */
    public final Physical getPrimaryFor(final Location location) {
        final LocationEntry entry = requireEntry(location);
        
        return entry.getPrimary();
    }
    
    /**
     * Attempts to retrieve an entry for the given location.
     */
    private LocationEntry requireEntry(final Location location) {
        // Null fails the check. An untracked location throws IllegalArgumentException.
        Preconditions.checkNoNulls(location);
        
        final LocationEntry entry =
            (LocationEntry) locations.get(location);
        
        if (entry == null) {
            throw new IllegalArgumentException("Unknown location " + location);
        }
        
        return entry;
    }
    
    /**
     * Updates the internal primary physicals.
     */
    public final void updatePrimaries(final Physical[] physicals) {
        // Every tracked location receives a value, null when no physical matches it. A change sets
        // statusChanged.
        Preconditions.checkNoNulls(physicals,false);
        final Iterator knownLocs = locations.keySet().iterator();
        
        while (knownLocs.hasNext()) {
            final Location loc = (Location) knownLocs.next();
            final Physical physical = 
                findPhysicalIn(physicals, loc);
            
            final LocationEntry entry = requireEntry(loc);
            final boolean needUpdate = entry.setPrimary(physical);
            
            if (needUpdate) {
                markPending(loc);
                statusChanged = true;
            }
        }
    }
    
    /**
     * Returns the physical corresponding to the given location.
     */
    private static Physical findPhysicalIn(final Physical[] physicals, 
            final Location location) {
        // Locations are compared by reference, not equals(), so an equal but distinct Location
        // does not match.
        for (int i = 0; i < physicals.length; i++) {
            if (physicals[i].getLocation() == location) {
                return physicals[i];
            }
        }
        
        return null;        
    }
    
    /**
     * Answers the secondary physical for the given location.
     */
    public final Physical getSecondaryFor(final Location location) {
        return requireEntry(location).getSecondary();
    }
    
    /**
     * Updates the internal secondary physicals.
     */
    public final void updateSecondaries(final Physical[] physicals) {
        // Same as updatePrimaries, but a change sets configChanged instead of statusChanged.
        final Iterator knownLocs = locations.keySet().iterator();
        
        while (knownLocs.hasNext()) {
            final Location loc = (Location) knownLocs.next();
            final Physical physical = findPhysicalIn(physicals, loc);
            
            final LocationEntry entry = requireEntry(loc);
            final boolean needUpdate = entry.setSecondary(physical);
            
            if (needUpdate) {
                markPending(loc);
                configChanged = true;
            }
        }
    }

    /**
     * Answers the tertiary physical for the given location.
     */
    public final Physical getTertiaryFor(final Location location) {
        return requireEntry(location).getTertiary();
    }
    
    /**
     * Returns true if the status value has been initialized
     * for the given location.
     */
    public final boolean isStatusSet(final Location location) {
        return requireEntry(location).isStatusSet();
    }
        
    /**
     * Returns true if the configuration value has been initialized
     * for the given location.
     */
    public final boolean isConfigSet(final Location location) {
        return requireEntry(location).isConfigSet();
    }
    
    /**
     * Refreshes the given location and its parent, if any.
     */
    public final void refreshWithParent(final Location location) {
        // The parent is refreshed before the location itself.
        final Location parent = location.getParentLocation();
        
        if (parent != null) {
            refreshEntry(parent);
        }
        
        refreshEntry(location);
    }
    
    /**
     * Refreshes the matching entry.
     */
    private void refreshEntry(final Location location) {
        final boolean needsRecompute =
            requireEntry(location).refresh();
        
        if (needsRecompute) {
            markPending(location);
            statusChanged = true;
        }
    }
    
    /**
     * Sets the overall enabled/disabled flag for the given entry.
     */
    public final boolean setEntryFlag(final Location location, 
            final boolean enabled) {
        
        // Marks pending without touching the status or config changed flags.
        final boolean needsRecompute =
            requireEntry(location).setFlag(enabled);
        
        if (needsRecompute) {
            markPending(location);
        }
        
        return needsRecompute;
    }
    
    /**
     * Answers true if there are pending status changes.
     */
    public final boolean hasPending() {
        return !pending.isEmpty();
    }
    
    public final Set getPendingSet() {
        // Returns a copy, so callers can iterate while tracking continues.
        return new HashSet(pending);
    }
    
    /**
     * Clears out the pending set.
     */
    public final void clearPending() {
        // Resets both changed flags together with the pending set.
        pending.clear();
        statusChanged = false;
        configChanged = false;
    }
    
    public final boolean isStatusChanged() {
        return statusChanged;
    }
    
    public final boolean isConfigChanged() {
        return configChanged;
    }
}
