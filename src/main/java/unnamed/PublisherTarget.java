package unnamed;

/**
 * A target whose model is published to subscribers.
 */
public interface PublisherTarget extends LabeledItem, ChangeNotifier {

  /**
   * The model targeted by this provider.
   */
  Switchable getModel();

  /**
   * Sets the session listener
   *
   * @param listener the listener
   */
  void setListener(SessionHandler listener);

  /**
   * Refreshes the target.
   */
  void refresh();

  /**
   * Returns <code>true</code> if the model is configured for local access
   */
  boolean isLocal();

  /**
   * Adds the specified callback as an action.
   *
   * @param runner to add as an action
   */
  void addAction(Callback runner);

  /**
   * Returns whether the target is in a usable state.
   */
  boolean isReady();

  /**
   * Returns whether the target is closed.
   */
  boolean isClosed();
}
