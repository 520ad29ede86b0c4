/*
 * Callback that copies the first loaded, non-null entry value, in array order, into the owner's
 * context, and invalidates the context when no entry qualifies.
 */
package unnamed;

final class FirstAvailableSelector implements Callback {
  private Accessor[] entries;
  private CompositeValue2 owner;

  FirstAvailableSelector(CompositeValue2 value, Accessor[] values) {
    this.owner = value;
    this.entries = values;
  }

  public void run() {
    for (Accessor acc : entries) {
      if (acc.isLoaded() && acc.getValue() != null) {
        owner.context.setValue(acc.getValue());
        return;
      }
    }
    owner.context.invalidate();
  }
}
