/*
 * Orders image icons by their description text, using String.compareTo.
 */
package unnamed;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * <p>
 * A <tt>Icon</tt> which sorts based on its description.
 * </p>
 *
 */
final class ComparableIcon extends ImageIcon implements Comparable {
  public ComparableIcon(final Image image, final String description) {
    super(image, description);
  }

  /**
   * Any object that is not an ImageIcon compares as equal (0), so this comparison never places it
   * before or after an icon.
   */
  public final int compareTo(final Object anotherObject) {
    int result;
    if (anotherObject instanceof ImageIcon) {
      String that = ( (ImageIcon) anotherObject).getDescription();
      String self = getDescription();
      result = self.compareTo(that);
    }
    else {
      result = 0;
    }
    return result;
  }
}
