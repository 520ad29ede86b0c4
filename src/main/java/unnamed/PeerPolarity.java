/*
 * Fixed set of three polarities, each with a display label and an integer code. fromValue maps a
 * code back to its shared constant.
 */
package unnamed;

public final class PeerPolarity {
  public static final PeerPolarity NONE = new PeerPolarity("None", 0);
  public static final PeerPolarity HORIZONTAL = new PeerPolarity("Horizontal", 1);
  public static final PeerPolarity VERTICAL = new PeerPolarity("Vertical", 2);

  private final String label;

  private final int value;

  private PeerPolarity(String label, int value) {
    assert label != null;

    this.label = label;
    this.value = value;
  }

  public String getLabel() {
    return label;
  }

  /**
   * Returns the label, so the constant shows as that text wherever it is converted to a string.
   */
  public String toString() {
    return label;
  }

  public int getValue() {
    return value;
  }

  /**
   * For example, fromValue(2) returns VERTICAL; any code other than 0, 1 or 2 throws
   * IllegalArgumentException.
   */
  public static PeerPolarity fromValue(int value) {
    switch (value) {
      case 0:
        return NONE;
      case 1:
        return HORIZONTAL;
      case 2:
        return VERTICAL;
      default:
        throw new IllegalArgumentException("'PeerPolarity '" + value + "' not supported");
    }
  }
}
