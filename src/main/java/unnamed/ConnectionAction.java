/*
 * Runs by dispatching a new ListenerInvoker through the host's dispatcher, and offers two static
 * array helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConnectionAction implements Callback {

  private ActionHost action;

  ConnectionAction(ActionHost host) {
    action = host;
  }

  public final void run() {
    action.dispatcher.dispatch(new ListenerInvoker());
  }

  public ConnectionAction() {
  }

  public static Object[] concatArrays(Object[] one, Object[]... rest) {
    List r = new ArrayList();
    r.addAll(Arrays.asList(one));
    for (Object[] a : rest) {
      r.addAll(Arrays.asList(a));
    }
    // Elements of rest must fit the component type of one; when rest adds nothing, the list fits
    // and one itself is returned.
    return r.toArray(one);
  }

  public static boolean containsValue(Object o, Object[] values) {
    for (Object value : values) {
      // Every element of values must be non-null, since equals is called on each one.
      if (value.equals(o)) return true;
    }
    return false;
  }
}
