/*
 * Port that also implements ValueTable but refuses every ValueTable call. getValueCount,
 * getValueAt and getValueNameAt all throw IllegalArgumentException, so callers must not read
 * values from it. The constructor passes its arguments unchanged to Port.
 */
package wmt.common.framework;

import unnamed.ComponentConfig;
import unnamed.ComponentContainer;
import unnamed.ComponentValue;

public final class LogicalAuxComponent extends Port implements ValueTable {
	
    public LogicalAuxComponent(String label, PortDescriptor descriptor, StatusEntry status, ComponentContainer parent, ComponentConfig config) {
        super(label, descriptor, status, parent, config);
    }

    public final int getValueCount() {
        throw new IllegalArgumentException("Logical Aux Component is not allowed to know these values");
    }

    public final ComponentValue getValueAt(int i) {
        throw new IllegalArgumentException("Logical Aux Component is not allowed to know these values");
    }

    public final String getValueNameAt(int i) {
        throw new IllegalArgumentException("Logical Aux Component is not allowed to know these values");
    }

}
