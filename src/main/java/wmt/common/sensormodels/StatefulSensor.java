/*
 * Holds three ProtectionMode2 states, three indexes and an enabled flag for a sensor that depends
 * on a SensorInfo service. Protected setters update a field only when the new value differs, and
 * then set the changed flag. Subclasses read that flag through fireChanges and clear it through
 * setChanged. Start is gated by ready, which onDependantsReady computes from the dependency's
 * isValid, and startActivity calls notifyChanges before activate.
 */
package wmt.common.sensormodels;

import unnamed.Preconditions;
import unnamed.ProtectionMode2;
import unnamed.SensorInfo;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.ServiceDescriptor;

public class StatefulSensor extends ActivatableModel
    implements StateSource
{

    public StatefulSensor(ServiceDescriptor descriptor, SensorInfo sensorInfo)
    {
        super(descriptor);
        // Every state starts as OFF. The state setters refuse OFF, so once a state has been set it
        // cannot be put back to OFF through them.
        primaryState = ProtectionMode2.OFF;
        secondaryState = ProtectionMode2.OFF;
        tertiaryState = ProtectionMode2.OFF;
        primaryIndex = 0;
        secondaryIndex = 0;
        tertiaryIndex = 0;
        enabled = false;
        changed = false;
        ready = false;
        Preconditions.checkNoNulls(sensorInfo);
        dependency = sensorInfo;
        // The dependency is registered with the base class; ready stays false until
        // onDependantsReady reads its validity.
        addServiceDependencies(dependency);
    }

    protected final void onDependantsReady()
    {
        // ready is recomputed on each call, so a dependency that has become invalid makes canStart
        // return false again.
        ready = dependency.isValid();
    }

    protected final boolean canStart()
    {
        return ready;
    }

    public final ProtectionMode2 getPrimaryState()
    {
        return primaryState;
    }

    public final ProtectionMode2 getSecondaryState()
    {
        return secondaryState;
    }

    public final ProtectionMode2 getTertiaryState()
    {
        return tertiaryState;
    }

    /**
     * Availability is the enabled flag, which starts false and changes only through setEnabled.
     */
    public final boolean isAvailable()
    {
        return enabled;
    }

    protected final void setPrimaryState(ProtectionMode2 state)
    {
        Preconditions.checkNoNulls(state);
        // OFF is the initial value, and it is rejected here with IllegalArgumentException.
        if(state == ProtectionMode2.OFF)
            throw new IllegalArgumentException();
        // The comparison uses equals, so setting the current state again leaves changed untouched.
        if(!state.equals(primaryState))
        {
            primaryState = state;
            changed = true;
        }
    }

    protected final void setSecondaryState(ProtectionMode2 state)
    {
        Preconditions.checkNoNulls(state);
        if(state == ProtectionMode2.OFF)
            throw new IllegalArgumentException();
        if(!state.equals(secondaryState))
        {
            secondaryState = state;
            changed = true;
        }
    }

    protected final void setTertiaryState(ProtectionMode2 state)
    {
        Preconditions.checkNoNulls(state);
        if(state == ProtectionMode2.OFF)
            throw new IllegalArgumentException();
        if(!state.equals(tertiaryState))
        {
            tertiaryState = state;
            changed = true;
        }
    }

    /**
     * The index setters follow the same rule: changed is set only when the value moves. For
     * example, 0 to 3 sets it, while 3 to 3 does nothing.
     */
    protected final void setPrimaryIndex(int i)
    {
        if(primaryIndex != i)
        {
            primaryIndex = i;
            changed = true;
        }
    }

    protected final void setSecondaryIndex(int i)
    {
        if(secondaryIndex != i)
        {
            secondaryIndex = i;
            changed = true;
        }
    }

    protected final void setTertiaryIndex(int i)
    {
        if(tertiaryIndex != i)
        {
            tertiaryIndex = i;
            changed = true;
        }
    }

    protected final void setEnabled(boolean flag)
    {
        if(enabled != flag)
        {
            enabled = flag;
            changed = true;
        }
    }

    protected void startActivity()
    {
        // notifyChanges and activate are inherited, and notifyChanges runs first.
        notifyChanges();
        activate();
    }

    /**
     * No-op overrides: stopping, a rate change and a validity change all leave the stored states
     * and flags as they are.
     */
    protected void stopActivity()
    {
    }

    protected void onRateChanged(int i)
    {
    }

    protected void onValidityChanged(boolean flag)
    {
    }

    protected final boolean fireChanges()
    {
        return changed;
    }

    /**
     * Only the constructor and this method set changed to false; every other setter only raises
     * it.
     */
    protected final void setChanged(boolean flag)
    {
        changed = flag;
    }

    public final boolean isReady()
    {
        return ready;
    }

    private final SensorInfo dependency;
    private ProtectionMode2 primaryState;
    private ProtectionMode2 secondaryState;
    private ProtectionMode2 tertiaryState;
    private int primaryIndex;
    private int secondaryIndex;
    private int tertiaryIndex;
    private boolean enabled;
    private boolean changed;
    private boolean ready;
}
