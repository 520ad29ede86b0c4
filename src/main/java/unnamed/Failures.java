package unnamed;

/** Reached only where the code meets a case it does not handle, which is a programming error. */
final class Failures {
    private Failures() {
    }

    static void fail() {
        throw new AssertionError("Unexpected case");
    }
}
