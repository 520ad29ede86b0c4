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
        // the second signal is the first ODU's in-use flag, the other the second ODU's code: 1 in use, 0 not
        accessor.set(new DecimalValue(Boolean.TRUE.equals(pair.secondSignal.get()) ? 1 : 0));
    }
}
