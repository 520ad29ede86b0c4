package unnamed;

/**
 * The value that stands for "no value" (ProtocolContext.EMPTY); writers send their empty form for it.
 */
final class EmptyMarker {
    public String toString() {
        return "";
    }
}
