package unnamed;

/**
 * What a view is built with: its view factory, and whether indoor units are shown.
 */
public final class ViewContext {
    private final Object factory;

    public ViewContext(Object factory) {
        this.factory = factory;
    }

    /** Views built in this context show the indoor units. */
    public boolean isIduShown() {
        return true;
    }
}
