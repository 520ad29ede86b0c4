/*
 * Describes a component to callers: its names, id, type name, primary and secondary physical
 * locations, loadability, removability and protection type, and its port indexes per connection
 * type. It also lets callers set its ring configuration and create a connectable model for a
 * component kind and color key.
 */
package wmt.common.framework;

import unnamed.ColorKey;
import unnamed.ComponentKind;
import unnamed.Settings;

public interface ComponentInfo
{
    ValidatableModel createConnectable(ComponentKind aSuper, ColorKey aKey, boolean returnHere);

    void setRingConfiguration(Settings resourceDepth);

    String getDisplayName();

    String getLabel();

    PhysicalLocation getPrimaryLocation();

    PhysicalLocation getSecondaryLocation();

    String getId();

    String getTypeName();

    boolean isLoadable();

    int getOutgoingIndex(ConnectionType inputPort);

    boolean isRemovable();

    int getIncomingIndex(ConnectionType outputPort);

    ProtectionType getProtectionType();
}
