package wmt.common.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BooleanExpression;
import unnamed.Preconditions;
import unnamed.Callback;
import unnamed.Configuration;
import unnamed.ListenerList;
import unnamed.LocationSource;
import unnamed.LocationSourceAware;
import unnamed.NetworkContext;
import unnamed.RefreshEvent;
import unnamed.SensorState;

/**
 * Combines the network context and the sensor model into the location
 * status shown to views.
 */
public final class DocumentContext
    extends ModelComponent
    implements LocationSourceAware, LocationStatusModel, 
            BaseTarget, ContextNameModel {

    /** tracks the per-location changes */
    private final ChangeTracker tracker = new ChangeTracker();

    /** the sensor model that handles changes for each location */
    private final wmt.radiodist.sensormodels.SensorValueModel sensorModel;
    
    /** the network configuration model */
    private final NetworkContext context;
    
    /** the map of our views by listener */
    private final Map viewsByListener = new HashMap();
    
    /** the names of each context layer */
    private final Map contextNames = new HashMap() ;
    
    /**
     * Commands added through setListener. A RefreshEvent goes to them when a sensor update reports
     * a change.
     */
    private final ListenerList eventSupport = new ListenerList();
    
    /** last state check */
    private Map lastStates = new HashMap();
    
    
//----------------------------------------------------------------------
// Constructor
//----------------------------------------------------------------------
    /**
     * Creates a data model for the given context and sensor model.
     */
    public DocumentContext(NamedContainer impl, 
    		NetworkContext context, 
    		wmt.radiodist.sensormodels.SensorValueModel sensorModel) {
        super(impl);
        
        Preconditions.checkNoNulls(context, sensorModel);
        
        this.sensorModel = sensorModel ;
        
        // Save our data.
        this.context = context;
        
        // Attach tree listeners.
        this.listenTo((TreeSource) this.context);
        // The sensor model is listened to as a tree and as a field source. onModelEvent only
        // reacts to events whose source is the sensor model itself.
        this.listenTo((TreeSource) this.sensorModel);
        
        // Attach the field listener as well.
        this.listenTo((FieldSource) sensorModel);
    }

//----------------------------------------------------------------------
// Public methods
//----------------------------------------------------------------------
    public final void setLocationSource(LocationSource locSource)
    {
        Preconditions.checkNoNulls(locSource);
    }

    /**
     * Returns the locations in this model.
     */
    public final Location[] getLocations() {
        return this.tracker.getLocations();
    }

    public final Physical getPhysical(Location line)
    {
        return this.tracker.getSecondaryFor(line);
    }
    
    public final Physical getSecondaryPhysical(Location parent)
    {
    	return this.tracker.getPrimaryFor(parent) ;
    }
    
    public final Physical getTertiaryEntry(Location nee)
    {
        return this.tracker.getTertiaryFor(nee);
    }
    
    public final boolean isSelected(Location parent) {
    	return this.tracker.isStatusSet(parent);
    }
    
    /**
     * Refreshes the given location and notifies the views.
     */
    public final void resetLocation(Location parent)
    {
        // Every mutating entry point asserts that nothing is pending, since notifyViews clears
        // pending changes. Leftovers would otherwise ride along with the next update.
        this.checkNoPendingChanges() ;
    	this.tracker.refreshWithParent(parent);
        this.notifyViews(true, true) ;
    }
    
    /** 
     * A child location is checked through its parent.
     */
    private boolean isItemEnabled(Location loc) {
    	// A child location counts as enabled only if its parent's config flag is set; its own flag
    	// is not consulted.
    	boolean isItemEnabled = false;
    	
        if (loc.hasParent()) {
        	isItemEnabled = tracker.isConfigSet(loc.getParent());
        } else {
        	isItemEnabled = tracker.isConfigSet(loc);
        }

		return isItemEnabled;
	}

	/**
     * Reloads the locations from the context and notifies the views.
     */
	protected final void reloadLocations() {
        this.checkNoPendingChanges() ;

    	tracker.setLocations(context.getModel().getLocations());

    	// Reloading passes grid as false, so views are updated but no model change is fired.
    	notifyViews(false, false);
	}

 	/**
 	 * Updates the model from the given selection.
	 */
	public final void setSelection(Physical[] selected) {
		this.checkNoPendingChanges() ;

		this.tracker.updatePrimaries(selected);
		this.notifyViews(true, true) ;
    }

	/**
	 * Returns the sorted secondary entries of all locations that have one.
	 * 
	 * @return the selection
	 */
	public final Physical[] getSelectedEntries() {
		// Locations without a secondary entry are left out, so the result can be shorter than the
		// locations array.
		List selected = new ArrayList() ;
		Location[] locs = this.tracker.getLocations();
			
        for (int i = 0 ; i < locs.length; i++)
        {
        	Physical p = this.tracker.getSecondaryFor(locs[ i ]);
        	if (p != null)
        		selected.add(p) ;
        }

    	// The list is sorted in place, so its entries must be mutually comparable or
    	// Collections.sort throws.
    	return sortedArray(selected);
    }
	
//----------------------------------------------------------------------
// Public methods 2
//---------------------------------------------------------------------- 
    /**
     * Returns the configuration of the context.
     */
    public final Configuration getConfig()
    {
    	return this.context.getModel().getConfig();
    }
    
    /**
     * Determines whether any location is not enabled.
     */
	public final boolean isAnyChanged() {
		Location[] locs = this.tracker.getLocations();
		// The loop stops at the first location that is not enabled.
		boolean any = false ;

		
		for (int i = 0 ; i < locs.length; i++)
		{
			Location clientId = locs[ i ];
			if (!isItemEnabled(clientId))  {
				any = true;
				break ;
			}
		}
		
		return any;
	}

	/**
     * Resets every location that is not enabled.
     */
	public final void refreshAll() {
		Location[] locs = this.tracker.getLocations();
		
		for (int i = 0 ; i < locs.length; i++) {
			// Each reset asserts nothing is pending and then notifies views, so one location's
			// changes are flushed before the next.
			if (!isItemEnabled(locs[i])) 
				this.resetLocation(locs[i]) ;
		}
    }
 
	
    public final Location findItemByName(String clientName)
    {
        Preconditions.checkNoNulls(clientName) ;
        return this.context.getModel().findLocation(clientName) ;
    }
    
//----------------------------------------------------------------------
// Public methods 3
//----------------------------------------------------------------------
    /**
     * Returns the sensor state of the given location.
     * 
     * @return the sensor state
     */
    private SensorState getSensorState(Location entry) {
		return sensorModel.getValue(entry) ;
    }
    
	public final boolean isConfigured(Location entry) {
		// Detection alone is not enough; the location must also be enabled.
		boolean isConfigured = this.getSensorState(entry).isDetected() && this.isItemEnabled(entry) ;
        
        return isConfigured;
	}

    public final boolean isLinked(Location entry) {
        boolean isLinked = this.getSensorState(entry).isLinked() ;
        return isLinked;
    }
	
    /**
     * @return true if the item is faulted
     */
    public final boolean isFaulted(Location entry) {
		return getSensorState(entry).isFaulted() ;
	}
	
    /**
     * Returns the status message for the given item.
     * 
     * @return the status message
     */
	public final StatusInfo getStatusMessage(Location entry) {
		return getSensorState(entry) ;
	}

	public final boolean hasStatus(Location entry) {
		return getSensorState(entry).isActive() && this.isItemEnabled(entry) ;
	}


//----------------------------------------------------------------------
// Public methods 4
//----------------------------------------------------------------------
	/**
	 * Forces an update of the sensor model.
	 */
	public final void refreshModel() {
		this.sensorModel.refresh() ;
	}

	protected final void onModelEvent(AttributedEvent evt)
    {
		// Events from any other source, including the network context, are ignored here.
		if (evt.getSource() == sensorModel) {
			setUpdating(true) ;
			checkNoPendingChanges() ;

            // Built the final set of items.
			Physical[] bins = sensorModel.getBins() ;
			tracker.updateSecondaries(bins);

			boolean changed = false;
			
            // Process each item.
			for (int i = 0 ; i < bins.length; i++)
            {
                Physical bin = bins[ i ];
                Location entry = bin.getLocation();

                SensorState sensorValue = sensorModel.getValue(entry) ;
                assert sensorValue != null ;
                
                boolean stateChanged = tracker.setEntryFlag(entry, sensorValue.isActive());
                
               
                // Only when the entry flag did not change is a busy port checked. A change on
                // either side then marks the update as changed, even if the sensor is inactive.
                if (!stateChanged)
                {
                	boolean busy = bin.getPort().isBusy();
					if (busy) {
	                    stateChanged = this.updateLastState(entry.getSide(Side.NEAR));
	                    // |= rather than || so both calls run and each side's last state gets
	                    // recorded.
	                    stateChanged |= this.updateLastState(entry.getSide(Side.FAR));
						changed |= stateChanged;
	                }
                }
                
                // Outside the busy path, a flag change only counts while the sensor reads active.
                if (sensorValue.isActive() && stateChanged) changed = true;
			}
            
            if (changed) {
                // This fires at most once per sensor event, however many bins changed.
                this.eventSupport.fire(new RefreshEvent());
            }
            
            // Tell the model views about items that changed.
            notifyViews(false, true);
            
            fireUpdate();
            
            setUpdating(false);
		}
	}

	/**
     * Asserts that the tracker holds no pending changes.
     */
    private void checkNoPendingChanges()
    {
        assert !this.tracker.hasPending() : "Previous changes have occurred!" ;
    }
    
    /**
     * Passes the pending changes to all views, then clears them.
     */
	private void notifyViews(boolean fireEvents, boolean grid) {
		// With nothing pending, views are left alone and no model change fires, even when grid is
		// true.
		if (this.tracker.hasPending()) {
			Set pendingLocs = this.tracker.getPendingSet();
			boolean statusChanged = this.tracker.isStatusChanged();
			boolean structureChanged = this.tracker.isConfigChanged();
			
			for (Iterator i = this.viewsByListener.keySet().iterator(); i.hasNext();) {
				ViewListener next = (ViewListener) i.next();
				LocationView view = (LocationView) this.viewsByListener.get(next);
				LocationView.applyState(view,
						pendingLocs,
						statusChanged,
						structureChanged);			
				next.handle(view);
			}

			// Pending changes are cleared only after every view has been handled; the model change
			// fires afterwards.
			this.tracker.clearPending();

			if (grid) {
				this.notifyModelChanged(fireEvents);
			}	
		}
	}

    
    
    /**
     * Remembers the active state of the given location.
     * 
     * @return true if the state differs from the last one seen
     */
    private boolean updateLastState(Location loc) {
    	// Get the old setting
    	Boolean lastState = (Boolean) this.lastStates.get(loc);
    	
    	// Are we changed?
    	SensorState status = sensorModel.getValue(loc);
    	// The first sight of a location always counts as a change, so each side's first busy
    	// update reports changed.
    	boolean changed = lastState == null || status.isActive() != lastState.booleanValue();
    	
    	// OK, remember.
    	if (changed)
    		this.lastStates.put(loc, BooleanExpression.toBoolean(status.isActive()));
    	
    	return changed;
    }
    
	public final Physical[] getCandidates() {
		List candidates = new ArrayList() ;
		Location[] locs = this.tracker.getLocations();
			
        for (int i = 0 ; i < locs.length; i++) {
        	Physical p = this.tracker.getTertiaryFor(locs[ i ]);
        	if (p != null)
        		candidates.add(p) ;
        }

    	return sortedArray(candidates);
	}

	public final Location[] getUnmatchedItems() {
		List unmatched = new ArrayList() ;
		Location[] locs = this.tracker.getLocations();
		
        for (int i = 0 ; i < locs.length; i++)
        {
        	Location loc = locs[ i ];
        	// A location is unmatched when it is not external, has no tertiary entry, and the
        	// sensor model has a reading for it.
        	if (loc.getKind() != LocationKind.EXTERNAL
        		&& this.tracker.getTertiaryFor(loc) == null
        		&& this.sensorModel.getReading(loc) != null)
        		unmatched.add(loc) ;
        }
		
		return (Location[]) unmatched.toArray(new Location[unmatched.size()]);
	}

	/**
	 * Returns a view for this listener, creating it on first use.
	 * 
	 * @param listener
	 * @return the view
	 */
	public final SelectableSource getViewFor(ViewListener listener) {
		SelectableSource v ;
		
		// Asking twice for one listener fails the assertion; without assertions the existing view
		// is returned rather than a second one.
		if (viewsByListener.containsKey(listener)) {
			assert false ;
			v = (SelectableSource) viewsByListener.get(listener) ;
		} else {
        	LocationView view = new LocationView() ;
        	// The view stays registered for this listener, and notifyViews updates it on every
        	// later change.
        	viewsByListener.put(listener, view) ;
        	v = view ;
		}
		
		return v ;
	}

	private static Physical[] sortedArray(List list) {
		Collections.sort(list) ;
		Physical[] ret = new Physical[list.size()] ;
		list.toArray(ret) ;
		return ret ;
	}
	
	/**
	 * Returns the current name of the specified context layer.
	 */
	public final String getContextName(ContextLayer layer) {
		String ret ;
		
		// The default layer always reports the fixed name; names stored for it are not read back
		// here.
		if (layer == ContextLayer.DEFAULT) {
		    ret = "<insert name here>";
		} else {
			// A layer that was never named returns null.
			ret = (String) this.contextNames.get(layer) ;
		}
	
		return ret ;
	}

    /**
	 * Sets the name of the specified context layer.
	 * 
	 * @param layer the context layer to set the name of
	 * @param descr the context name, <code>null</code> meaning empty
	 */
	public final void setContextName(ContextLayer layer, String descr) {
		// Null is stored as "", so clearing a never-set name still fires a change, since ""
		// differs from the missing entry.
		if (descr == null)
			descr = "" ;

		// Setting the same name again fires nothing.
		if (!descr.equals(contextNames.get(layer))) {
			this.contextNames.put(layer, descr) ;
			ContextLayer ctxt = layer;
			fireModelChange(true, "ContextNameChanged", ctxt) ;
		}
	}

	public final void setListener(Callback b) {
		// Each new command is inserted at index 0, ahead of the earlier ones.
		eventSupport.add(0, b) ;
	}
}
