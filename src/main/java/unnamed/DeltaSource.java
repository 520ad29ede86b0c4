package unnamed;

/** 
  * Publishes the change of a decimal source value since the last reset.
  */
public final class DeltaSource implements Accessor
{
    /** Stores the delta. */
    private final PublishedValue relay = new PublishedValue();
    
    /** The &quot;input&quot; which is translated into a delta. */
    private Accessor source;
        
    /** Callback registered on the source. */
    private Callback observer = new TargetRefresher(this);
        

    /** The last value of the source accessor. */
    private DecimalValue lastValue;
    
    /** True while the delta is being tracked. */
    private boolean active;
    
    /** True if we are running the first update. */
    private boolean firstRun = true;


    /** Sets the source of the delta value. */
    public final void setSource(Accessor source_)
    {
        this.source = source_;
        // Binds the relay to the new source using the observer created for this instance, so
        // source changes come back here.
        relay.bindSources(new Accessor[] {source}, observer);
    }

    /** Recalculates the delta when the source changes. 
        @see #applyDelta */
    final void refresh() {
        // While inactive, source changes are ignored and the published delta stays as it was.
        if (!active) {
            return;
        }

        // Something changed and we are active, if the source accessor is not valid then we remove our value.
        if (!source.hasOutput()) {
            // An invalid source removes the published delta instead of leaving a stale one.
            relay.clearValue();
            return;
        }
        
        // A null last value means we have not passed the initialisation yet
        if (lastValue == null) {
            // The last value must be a DecimalValue (well should be), otherwise this wouldn't work!!
            lastValue = (DecimalValue) source.getValue();            
        }
        
        // Calculate the delta if all the above is okay. 
        applyDelta();
    }

    /** Resets the accessor. */
    public final void reset() {
        boolean valueChanged = false;
        // True only when applyDelta cleared firstRun since the previous reset, which happens on a
        // rollover.
        boolean isFirst = !firstRun;
        firstRun = true;
        
        if (active) {
            // While active, the current source value becomes the baseline, so the delta restarts
            // at zero.
            // With no source value, the delta shows zero and the next refresh takes the baseline.
            lastValue = source.hasOutput() ? (DecimalValue)source.getValue() : null;
            
            valueChanged = lastValue != null ? applyDelta() : relay.setValue(DecimalValue.ZERO);
        
        } else {
            // While inactive, the baseline is dropped so the next refresh takes a new one, and
            // downstream is always notified.
            lastValue = null;            
            relay.clearValue();
            relay.fireChange();       
            return;
        }

        // We didn't fire before so we need to do it now, just to let the people
        // down stream know we've got a change.
        if (isFirst && (!valueChanged)) {
            relay.fireChange();
        }
    }

    /** Publishes the difference between the source value and the last value. */
    private boolean applyDelta() {
        // An invalid source counts as zero.
        DecimalValue calculated = DecimalValue.ZERO;
        if (source.hasOutput()) {
            calculated = (DecimalValue)source.getValue();
        }
        
        // use the last value and subtract it from the calculated
        DecimalValue delta = calculated.subtract(lastValue);
        
        // Now if the delta is less than zero then we need to make the th delta from zero because we've hit the rollover
        // point.
        if (delta.compareTo(DecimalValue.ZERO) < 0) {
            // A negative delta means the source fell below the baseline. The baseline moves to the
            // current value, so the published delta is zero. Example: baseline 90 and source 5
            // give -85, then the baseline becomes 5 and the delta 0.
            lastValue = (DecimalValue)source.getValue();
            delta = ((DecimalValue)source.getValue()).subtract(lastValue);

            // turn the first run flag off            
            firstRun = false;
            
        }
        
        // now show the delta...
        boolean changed = relay.setValue(delta);
        
        // Tells reset whether setValue reported a change, so it can decide whether an extra
        // fireChange is needed.
        return changed;
    }

    public final Object getValue()
    {
        return relay.getValue();        
    }

    public final boolean hasOutput()
    {
        return relay.hasValue();
    }

    public final boolean setValue(Object value)
    {
        // The delta is derived only, so it cannot be written or cleared from outside.
        throw new UnsupportedOperationException();
    }

    public final boolean clear() { 
        throw new UnsupportedOperationException();
    }

    public final Selection getTarget() {    
        return relay.getTarget();
    }

    public final boolean isLocal() {
        return relay.isSourceInError();
    }

    public final void addListener(Callback target) {
        relay.addListener(target);
    }

    public final void removeListener(Callback target) {       
        relay.removeListener(target);
    }
        
    public final boolean hasListeners() { 
        return relay.hasListeners();
    }
    
    /** Stops tracking the delta. */    
    public final void deactivate() {
        active = false;
    }
    
    /** Starts tracking the delta. */    
    public final void activate() {
        // Resets only when nothing is published, so an existing delta survives a deactivate and
        // activate cycle.
        boolean cachedHasValue = hasValue();
        
        if (!cachedHasValue) {      
            reset();
        }
        
        // Set after reset, so a reset triggered here runs the inactive branch: it clears the
        // baseline and fires a change.
        active = true;
        
        // this will only call the refresh if we already have listeners
        // (otherwise we won't have a delta to show)
        if (relay.hasListeners() && source.hasOutput()) {
            // With no baseline yet, refresh takes the current source value as baseline and
            // publishes a zero delta.
            refresh();
        }
    }
    
    /** Tells us if this was the first update. */
    public final boolean isFirstRun() {
        return firstRun;
    }
    
    /** Displays the current delta as a string value. */
    public final String toString() {
        Object localValue = relay.getValue();
        if (localValue != null) {
            return localValue.toString();
        }

        return null;
    }

    /** True when this instance is showing some data. */
    public final boolean hasValue() {
        return relay.getValue() != null;
    }

    /** True when the delta source is marked as active. */
    public final boolean isActive() { 
        return active;
    }

}
