package unnamed;

final class ReadyCheck2 implements Condition {

  /**
   * Reads the owner's state on every call, so the result follows later changes.
   */
  public final boolean isSatisfied() {
    return this.owner.state.isReady();
  }

  private StatusHolder owner;

  ReadyCheck2(StatusHolder owner) {
    this.owner = owner;
  }
}
