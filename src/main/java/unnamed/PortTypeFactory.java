/*
 * Builds a Status entry with the given name and code, always using ComponentType.NONE as its
 * component type.
 */
package unnamed;

import wmt.common.framework.ComponentType;

final class PortTypeFactory extends UnknownValueFactory {
    PortTypeFactory() {
    }

    public final EncodedEnum create(String str, int i) {
	return new Status(
	    str, 
	    i, 
	    ComponentType.NONE
	);
    }
}
