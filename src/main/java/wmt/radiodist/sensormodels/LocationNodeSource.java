package wmt.radiodist.sensormodels;

import unnamed.Accessor;
import unnamed.Operation;
import unnamed.OutputTarget;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PhysicalLocation;

/** The name of the part at a location of a MultiLocationModel, as the terminal reports it at the location's context. */
final class LocationNodeSource implements Operation {
    private final Accessor name;

    LocationNodeSource(MultiLocationModel owner, PhysicalLocation node) {
        name = owner.loadName(ComponentContext.of(node.getComponentId()));
    }

    public OutputTarget[] getOperands() {
        return new OutputTarget[] { name };
    }

    public Object operate() {
        return name.getValue();
    }

    /** The name is read only. */
    public void inverse(Object value) {
    }
}
