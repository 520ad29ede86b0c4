/*
 * Keeps one ModelBinding per model of the current Context and drives a ViewListener gateway.
 * setModels swaps in new bindings and then calls start. stop and start walk the bindings and
 * toggle the gateway's active state. handleUpdate passes each change to the gateway between a
 * reset and a refresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import wmt.common.framework.ValidatableModel;
import wmt.common.framework.AttributedEvent;

public final class ModelSession {
  final ViewListener gateway;
  private Context models = null;
  /**
   * Replaced as a whole by setModels, one binding per model.
   */
  private final Set pollers = new HashSet();

  public ModelSession(ViewListener target) {
    Preconditions.checkNotNull(target);

    this.gateway = target;
  }

  public void setModels(Context props) {
    Preconditions.checkNotNull(props);

    models = props;

    if (models == null) {
      throw new IllegalStateException("Models have not been set.");
    }

    // The old bindings are unregistered and dropped before new ones are made, so createPollers
    // starts from an empty set.
    clearPollers();
    createPollers();

    start();
  }

  private void createPollers() {
    // Holds only because clearPollers ran just before.
    assert pollers.size() == 0;

    ValidatableModel[] elements = models.getModels();

    for (int i = 0; i < elements.length; ++i) {
      pollers.add(new ModelBinding(this, elements[i]));
    }
  }

  private void clearPollers() {
    for (Iterator iter = pollers.iterator(); iter.hasNext();) {
      ModelBinding poller = (ModelBinding) iter.next();

      poller.unregister();
    }

    pollers.clear();
  }

  public void stop() {
    if (pollers != null) {
      // Iterates over a copy, so changes to pollers made during register or setState do not
      // disturb the loop.
      Iterator iter = new ArrayList(pollers).iterator();
      try {
        while (iter.hasNext()) {
          ModelBinding poller = (ModelBinding) iter.next();

          poller.register();
          poller.setState(null);
        }
      } catch (ConcurrentModificationException cme) {
        throw cme;
      }
    }

    // The gateway is switched on and refreshed only after every binding has been handled.
    gateway.setActive(true);
    gateway.refresh();
  }

  public void start() {
    if (pollers != null) {
      for (Iterator iter = pollers.iterator(); iter.hasNext();) {
        ModelBinding poller = (ModelBinding) iter.next();

        poller.unregister();
      }
    }

    // Start leaves the gateway reset and inactive.
    gateway.reset();
    gateway.setActive(false);
  }

  void handleUpdate(ValidatableModel source, AttributedEvent update) {
    gateway.reset();
    // Any failure in handleChange is printed and swallowed, so refresh still runs after the reset.
    try {
      gateway.handleChange(source, update);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    gateway.refresh();
  }
}
