/*
 * Fixed set of named navigation states that are told apart by identity. The private constructor
 * keeps instance creation inside this class, and toString returns the label.
 */
package unnamed;

public final class NavigationState {
  public static final NavigationState back = new NavigationState("Back Enabled");
  public static final NavigationState forward = new NavigationState("Forward Enabled");
  public static final NavigationState refresh = new NavigationState("Refresh Enabled");
  public static final NavigationState commit = new NavigationState("Commit Enabled");
  public static final NavigationState stop = new NavigationState("Stop Enabled");
  public static final NavigationState remote = new NavigationState("Remote Enabled");
  public static final NavigationState commitReady = new NavigationState("Commit Ready");
  private final String label;

  private NavigationState(String name) {
    // The null check only runs when assertions are enabled.
    assert name != null;
    label = name;
  }

  public final String toString() {
    return label;
  }

  static {
    new NavigationState("Commit Ready");
  }
}
