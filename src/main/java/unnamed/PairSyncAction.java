package unnamed;

/** Keeps the other ODU's signal in step with the pair's second signal whenever that one changes. */
final class PairSyncAction implements Callback {
    private final DualOduPair pair;
    private final Accessor accessor;

    PairSyncAction(DualOduPair pair, Accessor accessor) {
        this.pair = pair;
        this.accessor = accessor;
    }

    public final void run() {
        accessor.set(pair.secondSignal.get());
    }
}
