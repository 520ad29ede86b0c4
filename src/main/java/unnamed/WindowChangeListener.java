package unnamed;

import java.util.EventListener;

/**
 * Listens to the changes of a column window.
 */
public interface WindowChangeListener extends EventListener {
}
