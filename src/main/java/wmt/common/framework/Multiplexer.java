package wmt.common.framework;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Handles a set of buttons that can be OFF or ON, but no two can be ON. 
 */
public final class Multiplexer
    implements ConfigApplier, ConfigTarget
    {

    /** Maps button objects to their unique key */
    private Map keyByObject = new HashMap() ;
    
    /** Maps keys to their targets */
    private Map targetByKey = new HashMap() ;
    

//----------------------------------------------------------------------
// Constructor
//----------------------------------------------------------------------
    /**
     * Registers this with the given parent under the given key.
     */
    public Multiplexer(ConfigApplier parent, ControlId div)
        {
        // This registers itself as the parent's listener for div before any button is added.
        parent.apply(this, div) ;
        }


//----------------------------------------------------------------------
// Public methods
//----------------------------------------------------------------------
    /**
     * Adds the given button object to the set we support.  It must implement
     * <code>hashCode()</code> and <code>equals()</code>.
     */
    public final void addButton(ControlId key, Object button)
        {
        // Adding a button again replaces its earlier key. Several buttons may map to one key.
        this.keyByObject.put(button, key) ;
        }

    public final void apply(ConfigTarget sub, ControlId div)
        {
        // Each key and each listener may be registered once. The check only runs with assertions
        // enabled; otherwise a repeated key replaces the earlier listener.
        assert !this.targetByKey.containsKey(div)
            && !this.targetByKey.containsValue(sub)
                : "The Multiplexer only supports 1-to-1 mapping, sorry." ;
        
        this.targetByKey.put(div, sub) ;
        }
    
    public final void stateChanged(ControlTimerState item_)
        {
        // A value never added as a button gives a null key. Then no target matches, and every
        // target is switched OFF.
        ControlId origKey = (ControlId) this.keyByObject.get(item_.getValue()) ;
        // Only the selected target keeps the event's seconds; every other target gets 0.
        ControlTimerState origTarget = new ControlTimerState(origKey,
            item_.getSeconds(), ControlTimerState.ON) ;
        
        // Tell this item to ON and all the rest to OFF.
        Set keySet = this.targetByKey.keySet() ;
        Iterator keyI = keySet.iterator() ;
        while (keyI.hasNext())
            {
            ControlId key = (ControlId) keyI.next() ;
            ConfigTarget next = (ConfigTarget) this.targetByKey.get(key) ;
            
            if (key.equals(origKey))
                next.stateChanged(origTarget) ;
            else
                next.stateChanged(new ControlTimerState(key, 0, ControlTimerState.OFF)) ;
            }
        }

    }
