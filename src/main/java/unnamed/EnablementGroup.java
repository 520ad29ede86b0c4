package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Enables a group of components together: a component is enabled only while the group is
 * available, the group is enabled and the component's own flag is set.
 */
public final class EnablementGroup {
    boolean available = true;
    boolean enabled = true;
    private final Map controllers = new LinkedHashMap();

    public void add(Component component) {
        EditorController c = new EditorController(this, component);
        controllers.put(component, c);
        c.apply();
    }

    public void setAvailable(boolean available) {
        this.available = available;
        applyAll();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        applyAll();
    }

    public void setComponentEnabled(Component component, boolean enabled) {
        EditorController c = (EditorController) controllers.get(component);
        c.setEnabled(enabled);
        c.apply();
    }

    private void applyAll() {
        for (Iterator i = controllers.values().iterator(); i.hasNext();) {
            EditorController c = (EditorController) i.next();
            if (!available || !enabled)
                c.stop();
            c.apply();
        }
    }

    static void applyEnabled(Component component, boolean enabled) {
        component.setEnabled(enabled);
    }
}
