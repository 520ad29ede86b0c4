package unnamed;

/**
 * Reapplies a link's visibility rules when its ATPC support or ATPC enabled value changes.
 */
final class AtpcCallback implements Callback {
    private final LinkConfigView view;

    AtpcCallback(LinkConfigView view) {
        this.view = view;
    }

    public final void run() {
        view.updateAtpcState();
    }
}
