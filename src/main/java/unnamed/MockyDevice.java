/*
 * Placeholder ComponentRecord named mocky. It is not present, typed as a link, non-protected and
 * has no connection type. It returns null for its handle, locations, circuit and circuit
 * connectable.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ComponentValue;
import wmt.common.framework.ConnectionType;
import wmt.common.framework.Location;
import wmt.common.framework.ManagerConfig;
import wmt.common.framework.ComponentRecord;
import wmt.common.framework.PhysicalLocation;
import unnamed.Scope;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.SdhMode;

public final class MockyDevice
    implements ComponentRecord
{

    public MockyDevice()
    {
    }

    public final Object getHandle()
    {
        return null;
    }

    public final ManagerConfig getServiceState()
    {
        // Service state is the shared ManagerConfig.DEFAULT.
        return ManagerConfig.DEFAULT;
    }

    public final PhysicalLocation getPrimaryPhysicalLocation()
    {
        return null;
    }

    public final Location getLocation()
    {
        return null;
    }

    public final ConfigurableComponent getCircuit()
    {
        return null;
    }

    public final boolean isPresent()
    {
        return false;
    }

    public final String getName()
    {
        return "mocky";
    }

    public final String getDescription()
    {
        return "mocky";
    }

    public final SdhMode getConnectionType()
    {
        return SdhMode.NONE;
    }

    /**
     * Every comparison returns 0, so all instances sort as equal and a sorted set keeps only one
     * of them.
     */
    public final int compareTo(Object obj)
    {
        return 0;
    }

    public final ComponentType getType()
    {
        return ComponentType.LINK;
    }

    public final Set getCompatibleProfiles()
    {
        // A new empty set is returned on each call, so a caller adding to it does not affect later
        // calls.
        return new HashSet();
    }

    public final ProtectionType[] getPossibleProtectionTypes()
    {
        // Both protection lists are empty arrays, whatever scope is asked for, while
        // getProtectionType still reports NON_PROTECTED.
        return (new ProtectionType[] {
            
        });
    }

    public final ProtectionType[] listProtections(Scope scope)
    {
        return (new ProtectionType[] {
            
        });
    }

    public final ProtectionType getProtectionType()
    {
        return ProtectionType.NON_PROTECTED;
    }

    public final ComponentValue getCircuitConnectable(ConnectionType connectiontype)
    {
        return null;
    }

    public final SdhMode getWaysideConnectionType()
    {
        return SdhMode.NONE;
    }
}
