package unnamed;

/** The capacity rows and the terminal as one CacheSizeMonitor, made again when either changes. */
final class StoreBinding implements Evaluator {
    private final RowSource store;
    private final SelectableSource terminal;

    StoreBinding(RowSource store, SelectableSource terminal) {
        this.store = store;
        this.terminal = terminal;
    }

    public final Object evaluate(Accessor[] args) {
        return new CacheSizeMonitor(store, terminal);
    }
}
