package wmt.radiodist.sensormodels;

import unnamed.Operation;
import unnamed.OutputTarget;

import wmt.common.framework.PhysicalLocation;

/** The name of the part at a location of a MultiLocationModel: the display name of the component type fitted there. */
final class LocationNodeSource implements Operation {
    private final MultiLocationModel owner;
    private final PhysicalLocation node;

    LocationNodeSource(MultiLocationModel owner, PhysicalLocation node) {
        this.owner = owner;
        this.node = node;
    }

    public OutputTarget[] getOperands() {
        return new OutputTarget[0];
    }

    public Object operate() {
        return owner.componentSource.getPhysicalComponentType(node).getDisplayName();
    }

    /** The name is read only. */
    public void inverse(Object value) {
    }
}
