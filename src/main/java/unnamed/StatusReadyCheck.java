/*
 * Condition that reads the owner's state on every call and is satisfied once that state reports
 * ready.
 */
package unnamed;

final class StatusReadyCheck implements Condition {

  public final boolean isSatisfied() {
    return this.owner.state.isReady();
  }

  private StatusHolder owner;

  StatusReadyCheck(StatusHolder owner) {
    this.owner = owner;
  }
}
