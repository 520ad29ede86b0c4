/*
 * Static registry of NamedValue2 entries that gates closing a frame. confirmClose shows a
 * confirmation dialog only when at least one entry is registered, and buildMessage lists the
 * values of the entries.
 */
package unnamed;

import java.awt.Frame;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CloseGuard {
  static final CloseGuard INSTANCE = new CloseGuard();

  private CloseGuard() {
  }

  /**
   * Shared by all callers; the HashSet holds an entry once even if it is registered twice.
   */
  static Set registered = new HashSet();

  static {
    Object[] closeOptions = {"Close", "Cancel"};
  }

  public static void register(NamedValue2 value) {
    registered.add(value);
  }

  public static void unregister(NamedValue2 value) {
    registered.remove(value);
  }

  public static boolean confirmClose(Frame frame) {
    // With nothing registered, closing goes ahead without a dialog.
    if (registered.size() == 0) {
      return true;
    }
    CloseConfirmationDialog dialog = new CloseConfirmationDialog(frame);
    dialog.show();
    return dialog.isConfirmed();
  }

  /**
   * Each value is followed by a blank line, then the question; the order follows HashSet
   * iteration.
   */
  static String buildMessage() {
    StringBuffer buffer = new StringBuffer();
    for (Iterator iter = registered.iterator(); iter.hasNext();) {
      NamedValue2 value = (NamedValue2) iter.next();
      buffer.append(value.getValue());
      buffer.append("\n\n");
    }
    buffer.append("Are you sure you want to close?");
    return buffer.toString();
  }
}
