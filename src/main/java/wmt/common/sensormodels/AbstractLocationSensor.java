/*
 * Keeps one part description per physical location and serves them to callers as an ObjectSource.
 * Subclasses register parts through addSensor, which asks the shared ConfigurableComponent for the
 * location's component type and replaces any earlier part at that location. getObjects returns a
 * sorted snapshot and getObject does a single lookup. activateService builds the list of locations
 * to read, and getLocations rebuilds that list on each call.
 */
package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Accessor;
import unnamed.Preconditions;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.PartDescription;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.Side;

public abstract class AbstractLocationSensor extends ActivatableModel
    implements ObjectSource
{

    public AbstractLocationSensor(ServiceDescriptor descriptor, ConfigurableComponent component)
    {
        super(descriptor);
        // Keyed by PhysicalLocation, so lookups depend on its equals and hashCode. The map starts
        // empty, so getObjects returns an empty array until addSensor runs.
        sensors = new HashMap();
        Preconditions.checkNoNulls(component);
        componentSource = component;
    }

    public final PartDescription[] getObjects()
    {
        PartDescription descriptions[];
        // Copies the values into a new array and sorts it by natural order, so PartDescription
        // elements must be Comparable. Callers get a snapshot, and later additions do not appear
        // in it.
        Arrays.sort(descriptions = (PartDescription[])sensors.values().toArray(new PartDescription[sensors.size()]));
        return descriptions;
    }

    public PartDescription getObject(PhysicalLocation location)
    {
        Preconditions.checkNoNulls(location);
        // Returns null when no part has been added for an equal location.
        return (PartDescription)sensors.get(location);
    }

    protected final void addSensor(PhysicalLocation location, Accessor firstAccessor, Accessor secondAccessor, String name, String label, String description, long value)
    {
        ComponentType type = componentSource.getPhysicalComponentType(location);
        PartDescription part = new PartDescription(firstAccessor, secondAccessor, name, label, description, value, type, location.getPath());
        // put returns the part it replaced, or null for a location seen for the first time, so
        // only a replaced part is released.
        PartDescription earlier = (PartDescription)sensors.put(location, part);
        if(earlier != null)
            earlier.release();
    }

    // Dual locations are split into both halves when the component type supports it.
    protected final PhysicalLocation[] activateService()
    {
        List list = new ArrayList();
        PhysicalLocation locations[] = componentSource.getPhysicalLocations();
        for(int i = 0; i < locations.length; i++)
        {
            PhysicalLocation location = locations[i];
            // The dual-link test is on the component's type, not on the location, so with a
            // non-dual type a paired location is kept whole. Example: three locations, one of them
            // paired, on a dual-link type give four entries, with the pair's FIRST side before its
            // SECOND.
            if(location.isPair() && componentSource.getType().isDualLink())
            {
                list.add(location.withSide(Side.FIRST));
                list.add(location.withSide(Side.SECOND));
            } else
            {
                list.add(location);
            }
        }

        // An empty location list yields an empty array.
        return (PhysicalLocation[])list.toArray(new PhysicalLocation[0]);
    }

    /** Whether the locations are read at once (true) or at the poll rate; notify tells onValidityChanged. */
    protected final void setValidity(boolean enabled, boolean notify)
    {
        this.enabled = enabled;
        if(notify)
            onValidityChanged(enabled);
    }

    protected final boolean isEnabled()
    {
        return enabled;
    }

    protected final int getPollRate()
    {
        return getRate();
    }

    /** The locations read: the component's, a dual location as its two halves (activateService). */
    protected final PhysicalLocation[] getLocations()
    {
        return activateService();
    }

    /** Stops reading the locations. */
    public void shutdown()
    {
        stopActivity();
    }

    /** Reports the part descriptions read so far. */
    public void handle(wmt.common.framework.NotificationHandler notifier, wmt.common.framework.ModelState state)
    {
        // getRate() / 1000 is integer division: a rate of 2500 passes 2, and any rate under 1000
        // passes 0.
        notifier.stateRead(getRate() / 1000, getObjects());
    }

    private boolean enabled;
    private Map sensors;
    public final ConfigurableComponent componentSource;
}
