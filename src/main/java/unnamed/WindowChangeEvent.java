package unnamed;

import java.util.EventObject;

/**
 * Tells that a column window moved or changed size.
 */
public final class WindowChangeEvent extends EventObject {
    public WindowChangeEvent(Object source) {
        super(source);
    }
}
