package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An accessor whose value is computed from its source when it is first subscribed to.
 */
public final class LazyPublisher implements Accessor, Describable {

  private final PublishedValue listeners;
  private final LazySource source;

  /**
   * Entries whose value is not among the sources of the latest computation are dropped on each
   * refresh.
   */
  final Map pending = new HashMap();
  private final Callback action;

  public LazyPublisher(LazySource pProvider) {
    listeners = new PublishedValue();

    action = new CommandAdapter(this);

    source = pProvider;
  }

  /**
   * Recomputes the value from the source and rebinds the listener chain to the sources used
   */
  final void refreshListeners() {
    List r = new ArrayList();
    // The ValueCache records into r every source the computation reads.
    Object o = source.evaluate(new ValueCache(this, r));

    // Removals are collected first because removing while iterating keySet would throw
    // ConcurrentModificationException.
    final Set pendingHooksWithoutSources = new HashSet();
    for (Object pendingHook : pending.keySet()) {
      if (!r.contains(pending.get(pendingHook))) {
        pendingHooksWithoutSources.add(pendingHook);
      }
    }

    for (Object pendingHook : pendingHooksWithoutSources) {
      pending.remove(pendingHook);
    }

    // A null result clears the value instead of storing null.
    if (o == null) {
      listeners.clearValue();
    } else {
      listeners.setValue(o);
    }
    // The sources read by this computation are bound with action as their callback.
    listeners.bindSources(((ChangeNotifier[]) r.toArray(new ChangeNotifier[0])), action);

  }

  /**
   * Gets the value, always returning the value of {@link #listeners}.
   */
  public final Object getValue() {
    return listeners.getValue();
  }

  /**
   * Sets the value, always throwing an <code>UnsupportedOperationException</code>.
   */
  public final boolean setValue(Object v) {
    // The value is derived only, so writes always fail.
    throw new UnsupportedOperationException();
  }

  /**
   * Gets the error state of {@link #listeners}.
   */
  public final Selection getTarget() {
    return listeners.getErrors();
  }

  /**
   * Returns <code>true</code> if {@link #listeners} has a value.
   */
  public final boolean hasOutput() {
    return listeners.hasValue();
  }

  /**
   * Returns <code>true</code> if {@link #listeners} is in error state.
   */
  public final boolean isLocal() {
    return listeners.isSourceInError();
  }

  /**
   * Adds the specified listener, first refreshing if there were no listeners.
   */
  public final void addListener(Callback c) {
    // Only the first subscriber triggers a computation. Before that, get returns whatever
    // listeners holds.
    final boolean f = listeners.hasListeners();
    listeners.addListener(c);
    if (!f) refreshListeners();
  }

  /**
   * Returns whether {@link #listeners} has listeners.
   */
  public final boolean isActive() {
    return listeners.hasListeners();
  }

  /**
   * Forwards unsubscribes directly to {@link #listeners}.
   */
  public final void removeListener(Callback listener) {
    listeners.removeListener(listener);
  }

  /**
   * Returns {@link #listeners listeners.getChildren()}.
   */
  public final Object[] getChildren() {
    return listeners.getChildren();
  }

  public final String getDescription() {
    return "LazyPublisher " + source;
  }
}
