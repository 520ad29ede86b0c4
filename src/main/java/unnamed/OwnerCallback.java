package unnamed;

/**
 * Re-applies the owner's current state, if it has one.
 */
final class OwnerCallback implements Callback {

 private ConnectionCellView owner;
    OwnerCallback(ConnectionCellView owner) {
      this.owner=owner;
    }
    /**
     * Does nothing until the owner has a current state.
     */
    public final void run() {
      if ( owner.currentState!=null) {
        owner.showState(owner.currentState);
      }
    }
  }
