/*
 * Shows the conflict warning label only while the flag accessor is enabled and its Boolean value
 * is false.
 */
package unnamed;

final class ConflictWarningUpdater implements Callback {

  public final void run() {
    // A non-Boolean value would throw ClassCastException at this cast.
    this.owner.conflictWarningLabel.setVisible((this.flag.isEnabled()) ? ((
        !((Boolean) this.flag.get()).booleanValue())) : false);
  }

  private Accessor flag;
  private CircuitConfigPanel owner;

  ConflictWarningUpdater(CircuitConfigPanel owner, Accessor flag) {
    this.owner = owner;
    this.flag = flag;
  }
}
