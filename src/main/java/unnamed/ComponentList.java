/*
 * Holds the components in sorted order and answers lookups by location or context. setComponents
 * replaces the whole list and sorts it by natural order, so the elements must be mutually
 * comparable. Every read and write of the list holds the lock on this object. getComponents hands
 * out a copied array, so getProtectableComponents can filter it without holding the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.NsmMarker;

/**
 * Holds a sorted list of all components.
 */
public class ComponentList {
  private final List components = new ArrayList();

  public ConfigurableComponent[] getComponents() {
    ConfigurableComponent[] snapshot;
    synchronized (this) {
      // Copies the list under the lock, so callers can iterate the array while the list changes.
      snapshot = (ConfigurableComponent[]) components
          .toArray(new ConfigurableComponent[components.size()]);
    }
    return snapshot;
  }

  /**
   * Returns the first component in sorted order whose location path matches, and throws
   * IllegalArgumentException if none does.
   */
  public ConfigurableComponent findByLocation(String location) {
    Preconditions.checkNoNulls(location);
    synchronized (this) {
      Iterator iterator = components.iterator();
      do {
        ConfigurableComponent component = null;
        boolean hasNext = iterator.hasNext();
        if (!hasNext) {
          break;
        }
        component = (ConfigurableComponent) iterator.next();
        if (ComponentContext.sameLocation((component.getLocation()).getPath(), location)) {
          return component;
        }
      } while (true);
    }
    throw new IllegalArgumentException(new StringBuffer().append("Component not found for ")
        .append(location).toString());
  }

  public NsmMarker[] getProtectableComponents() {
    List list = new LinkedList();
    ConfigurableComponent[] snapshot = getComponents();
    for (int i = 0; i < snapshot.length; i++) {
      // A component counts only if it is an NsmMarker that can be protected or already is
      // protected.
      boolean protectable = snapshot[i] instanceof NsmMarker ? ((NsmMarker) snapshot[i])
          .isProtectionPossible()
          || ((NsmMarker) snapshot[i]).isProtected()
          : false;
      if (protectable) {
        list.add(snapshot[i]);
      }
    }

    return (NsmMarker[]) list.toArray(new NsmMarker[list.size()]);
  }

  public void setComponents(Collection components) {
    synchronized (this) {
      this.components.clear();
      this.components.addAll(components);
      // Sorted by natural order, so findByContext's ROOT case gets the component that sorts first.
      Collections.sort(this.components);
    }
  }

  public ConfigurableComponent findByContext(ComponentContext context) {
    // ROOT maps to the first component in sorted order. An empty list throws instead of returning
    // null.
    if (context == ComponentContext.ROOT) {
      synchronized (this) {
        if (components.size() == 0) {
          throw new IllegalArgumentException(new StringBuffer().append("No logical component found for ").append(context).toString());
        } else {
          return (ConfigurableComponent) components.get(0);
        }
      }
    }
    synchronized (this) {
      Iterator iterator = components.iterator();
      do {
        ConfigurableComponent component = null;
        boolean hasNext = iterator.hasNext();
        if (!hasNext) {
          break;
        }
        component = (ConfigurableComponent) iterator.next();
        // Returns the first component in sorted order that contains the context.
        if (component.containsContext(context)) {
          return component;
        }
      } while (true);
    }
    throw new IllegalArgumentException(new StringBuffer().append("No logical component found for ").append(context).toString());
  }
}
