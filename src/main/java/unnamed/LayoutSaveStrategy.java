package unnamed;

import java.awt.Component;

/**
 * Writes what a kind of component shows of its layout into the component's preference node.
 */
public interface LayoutSaveStrategy {
    void save(Component component, PreferenceNode memory);
}
