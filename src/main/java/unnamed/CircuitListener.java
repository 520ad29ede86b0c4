package unnamed;

/**
 * Pairs the circuits again whenever one of the matcher's sources changes, once all of them have
 * values.
 */
final class CircuitListener implements Callback {
    private final CircuitMatcher matcher;
    private final PublishedValue model;

    CircuitListener(CircuitMatcher matcher, PublishedValue model) {
        this.matcher = matcher;
        this.model = model;
    }

    public final void run() {
        if (model.sourcesReady()) {
            matcher.pairAllCircuits();
        }
    }
}
