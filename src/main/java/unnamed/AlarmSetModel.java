package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Model holding a set of {@link wmt.common.framework.EventDefinition alarms} for each
 * {@link Destination key}.
 */
public final class AlarmSetModel extends wmt.common.framework.ServiceComponentBase
    implements PortDataSource, wmt.common.framework.AlarmBindingSource
{
    /**
     * {@link Registry} used to look up alarm definitions.
     */
    private final Registry alarmSource;

    /**
     * Identifiers of alarm definitions looked up in the {@link #alarmSource}.
     */
    private wmt.common.framework.EventOID[] alarmDefinitions;

    /**
     * Holds the set of {@link wmt.common.framework.EventDefinition alarms} for each key.
     */
    private final SetRegistry alarms;

    /**
     * Constructor. Calls the full constructor with an empty array of alarm
     * identifiers.
     * 
     * @param alarmSource
     *            entry source for the service
     * @param descriptor
     *            Service descriptor to use when registering services
     */
    public AlarmSetModel(
            Registry alarmSource,
        wmt.common.framework.ServiceDescriptor descriptor)
    {
        // With no identifiers, refreshModel has nothing to look up.
        this(alarmSource, new wmt.common.framework.EventOID[0], descriptor);
    }

    /**
     * @param alarmSource
     *            entry source to look up the alarms in
     * @param indices
     *            Identifiers of the alarm definitions
     * @param descriptor
     *            Service descriptor to use when registering services
     */
    private AlarmSetModel(
            Registry alarmSource,
        wmt.common.framework.EventOID[] indices,
        wmt.common.framework.ServiceDescriptor descriptor)
    {
        super(descriptor);
        Preconditions.checkNoNulls(alarmSource, indices);
        this.alarms = new SetRegistry(this);
        this.alarmSource = alarmSource;
        this.alarmDefinitions = indices;
        addServiceDependencies(this.alarmSource);
    }

    /**
     * Looks up the alarm definitions, then defers to the parent class.
     */
    protected final void onDependantsReady()
    {
        List<wmt.common.framework.EventDefinition> refs = new ArrayList<wmt.common.framework.EventDefinition>();
        wmt.common.framework.EventDefinition next;

        // Identifiers that have no definition in the registry are skipped rather than treated as
        // an error.
        for (int i = 0; i < this.alarmDefinitions.length; i++)
        {
            next = this.alarmSource.findDefinition(this.alarmDefinitions[i]);
            if (next != null)
            {
                refs.add(next);
            }
        }
        super.onDependantsReady();
    }

    /**
     * Clears all entries and fires a change, if there are any entries.
     */
    public final void refresh()
    {
        // An already empty model fires no change event.
        if (this.alarms.size() > 0)
        {
            this.alarms.clear();
            fireModelChanged(true);
        }
    }

    /**
     * Adds the alarms with the given identifiers for the given key.
     * 
     * @param source
     *            The key to add the alarms for
     * @param filterIDs
     *            Identifiers of the alarms to add
     * @param thresholds
     *            Must be null; conditions are not supported
     */
    public final void setFilter(
            Destination source,
        int[] filterIDs,
            wmt.common.framework.ThresholdCondition thresholds)
    {
        // Any non-null condition is refused before any lookup is made. The exception carries no
        // message.
        if (thresholds != null)
        {
            throw new IllegalArgumentException("");
        }

        wmt.common.framework.EventDefinition[] localCopy = new wmt.common.framework.EventDefinition[filterIDs.length];
        // All identifiers are resolved before anything is stored. A single unknown identifier
        // aborts the call with no key or alarm added, so the model is left unchanged.
        for (int i = 0; i < filterIDs.length; i++)
        {
            localCopy[i] = this.alarmSource.findById(filterIDs[i]);
            if (localCopy[i] == null)
            {
                throw new IllegalArgumentException(
                        "Invalid alarm definition: " + filterIDs[i]);
            }
        }
        // An empty identifier array still adds the key.
        addAlarmArray(source, localCopy);
    }

    /**
     * Adds the key, then each of the given alarms for it.
     * 
     * @param source
     *            The key to add the alarms for
     * @param values
     *            The alarms to add
     */
    private void addAlarmArray(
            Destination source,
        wmt.common.framework.EventDefinition[] values)
    {
        // The key is added first, so addAlarm always finds it present.
        addSource(source);
        for (int i = 0; i < values.length; i++)
        {
            addAlarm(source, values[i]);
        }
    }

    /**
     * @return An iterator over the keys stored in this model
     */
    public final Iterator iterateEntries()
    {
        return this.alarms.keys().iterator();
    }

    public final wmt.common.framework.EventDefinition[] getBindings(Destination index)
    {
        Set subset = this.alarms.get(index);

        // Set.toArray builds a new array on every call.
        return (wmt.common.framework.EventDefinition[])subset.
                toArray(new wmt.common.framework.EventDefinition[0]);
    }

    public final wmt.common.framework.ThresholdCondition getFilter(Destination index)
    {
        // no threshold conditions are stored
        return null;
    }

    // add the key with an empty alarm set, if it is not present yet
    public final void addSource(Destination index)
    {
        if (!hasAlarms(index))
        {
            // A new key starts with an empty alarm array. An existing key keeps its alarms and
            // fires nothing.
            this.alarms.put(index,
                    new wmt.common.framework.EventDefinition[0]);
            fireIfChanged(true);
        }
    }

    // add the alarm to the key's set, unless it is already there
    public final void addAlarm(Destination index, wmt.common.framework.EventDefinition ref)
    {
        Set references = this.alarms.get(index);

        // An alarm already held for the key is ignored, and no event fires.
        if (references.contains(ref))
        {
            return;
        }

        this.alarms.put(index, new wmt.common.framework.EventDefinition[]
        {
            ref
        });
        fireIfChanged(true);
    }

    // remove the alarm from the key's set, if the key is present
    public final void removeAlarm(Destination index,
            wmt.common.framework.EventDefinition ref)
    {
        if (hasAlarms(index))
        {
            Set references = this.alarms.get(index);

            // Fires only if the alarm was actually in the set. An absent key does nothing.
            fireIfChanged(references.remove(ref));
        }
    }

    // remove the key
    public final void toggleSource(Destination destination)
    {
        // Fires only if the key was present.
        fireIfChanged(this.alarms.remove(destination));
    }

    // replace the key's alarms with an empty set
    public final void clearSource(Destination destination)
    {
        // The old set is read before removal, so the event can reflect whether anything was
        // cleared. The key is always present afterwards.
        Set alarmValues = this.alarms.get(destination);
        boolean removed = this.alarms.remove(destination);
        this.alarms.put(destination,
                new wmt.common.framework.EventDefinition[0]);
        fireIfChanged(removed || !alarmValues.isEmpty());
    }

    public final boolean isSourceEmpty(Destination destination)
    {
        return !hasAlarms(destination);
    }

    // move the alarms of the old key to the new key
    public final void moveSource(Destination oldKey, Destination newKey)
    {
        // Moving a key onto itself, or from a key that is not present, does nothing.
        if (!oldKey.equals(newKey) && hasAlarms(oldKey))
        {
            Set alarmSet = this.alarms.get(oldKey);
            this.alarms.remove(oldKey);
            this.alarms.putSet(newKey, alarmSet);
            fireIfChanged(true);
        }
    }

    private boolean hasAlarms(Destination index)
    {
        return this.alarms.contains(index);
    }

    private void fireIfChanged(boolean eventFired)
    {
        if (eventFired)
        {
            fireModelChanged(true);
        }
    }

    // returns the stored keys
    public final Set getAllAlarms()
    {
        // Returns the key set, the same set iterateEntries walks.
        return this.alarms.keys();
    }
}
