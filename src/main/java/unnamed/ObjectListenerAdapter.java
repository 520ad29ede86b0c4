package unnamed;

/**
 * Callback that hands the source's current value to one listener per call.
 */
final class ObjectListenerAdapter implements ListenerCallback {
  /**
   * The source whose value is passed to each listener.
   */
  private ToggleSource source;

  /**
   * Initializes from the source. 
   * 
   * @param source the source of the value
   */
  ObjectListenerAdapter(ToggleSource source) {
    this.source = source;
  }

  /**
   * Passes the source value to the given listener.
   * 
   * @param rawListener raw listener to forward to
   */
  public final void execute(Object rawListener) {
    // Every listener passed in must be a ToggleListener; any other type throws
    // ClassCastException.
    ToggleListener value = (ToggleListener) rawListener;
    value.onToggle(this.source.getValue());
  }
}
