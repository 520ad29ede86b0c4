/*
 * Saves a container's component tree into the Preferences store by walking it depth first and
 * giving each component a running index. Each component gets a PreferenceNode under the
 * container's node, and every registered LayoutSaveStrategy writes into it; the static block
 * registers one StandardLayoutSaveStrategy.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.Collection;
import java.util.Vector;
import java.util.prefs.Preferences;

import wmt.common.app.ResourceType;

public final class LayoutMemory {

    private static Collection listeners = new Vector();


    static {
        listeners.add(new StandardLayoutSaveStrategy());
    }


    public static void saveLayout(final Container container, final Class ownerClass) {
        // The container's name identifies its node; an unnamed container falls back to its simple
        // class name.
        final String s = ((String) (container.getName() == null ? ComponentSlot.getSimpleTypeName(container.getClass())
                : container.getName()));

        // Node path: layout, the owner class's simple name, memory, the container's simple class
        // name, then the name chosen above.
        final Preferences memoryPrefs =
                ResourceType.getRootPreferences().node("layout").node(ComponentSlot.getSimpleTypeName(ownerClass)).node("memory").node(
                        ComponentSlot.getSimpleTypeName(container.getClass())).node(s);

        saveTree(container, memoryPrefs, 0);
    }


    /**
     * Numbers components in preorder and returns the next free index: a container with children A
     * and B, where B holds C, yields container 0, A 1, B 2, C 3.
     */
    private static int saveTree(final Container container, final Preferences preferences, int index) {
        saveComponent(preferences, index++, container);

        final Component[] components = container.getComponents();
        for (final Component component : components) {
            if (component instanceof Container) {
                index = saveTree((Container) component, preferences, index);
            } else {
                saveComponent(preferences, index++, component);
            }
        }

        return index;
    }


    private static void saveComponent(final Preferences preferences, final int index,
                                      final Component component) {
        final PreferenceNode memory =
                new PreferenceNode(preferences, index, component.getClass(), component.getName());
        memory.removeStaleNode();

        for (final Object listener : listeners) {
            final LayoutSaveStrategy layoutSaveStrategy = (LayoutSaveStrategy) listener;
            layoutSaveStrategy.save(component, memory);
        }
    }
}
