/*
 * Callback that recomputes a merged value when both of the owner's inputs have values, and clears
 * it when either input lacks one.
 */
package unnamed;

final class CompletionHandler implements Callback {
  private MergedValue target;

  CompletionHandler(MergedValue target, MergeSource owner) {
    this.target = target;
  }

  public final void run() {
    if (target.owner.primary.hasValue() && target.owner.secondary.hasValue()) {
      // While the owner is suspended, the merged value is left unchanged.
      if (!target.owner.suspended) {
        target.merged.setValue(MergeSource.merge(target.owner));
      }
    }
    else {
      target.merged.clear();
    }
  }
}
