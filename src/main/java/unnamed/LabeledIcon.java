/*
 * Immutable pairing of an icon with its text; neither part is checked for null.
 */
package unnamed;

import javax.swing.Icon;

public final class LabeledIcon {
  private final Icon icon;
  private final String text;

  public LabeledIcon(Icon icon, String text) {
    this.icon = icon;
    this.text = text;
  }

  public final Icon getIcon() {
    return icon;
  }

  public final String getText() {
    return text;
  }
}
