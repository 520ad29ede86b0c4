package unnamed;

import wmt.common.framework.TrackerEventListener;

/**
 * A 2-tuple that binds a {@link ComponentItem} to a <code>TrackerEventListener</code>.
 *
 */
final class BoundPair {

  /**
   * The component
   */
  private final ComponentItem first;

  /**
   * The subscription listener
   */
  private final TrackerEventListener second;

  /**
   * The manager argument is not used. The non-null checks run only when assertions are enabled.
   */
  public BoundPair(SubscriptionManager dummy, ComponentItem pFirst, TrackerEventListener pSecond) {
    assert (pFirst != null);
    assert (pSecond != null);
    // Both fields are final, so a pair never changes after construction.
    first = pFirst;
    second = pSecond;
  }

  /**
   * Returns the component
   */
  public final ComponentItem getFirst() {
    return first;
  }

  /**
   * Returns the subscription listener
   */
  public final TrackerEventListener getSecond() {
    return second;
  }

}
