/*
 * Plain EventObject that carries only its source and adds no state.
 */
package unnamed;

import java.util.EventObject;

public final class ObjectEvent extends EventObject {
    public ObjectEvent(final Object source) {
        super(source);
    }
}
