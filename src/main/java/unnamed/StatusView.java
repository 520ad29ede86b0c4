package unnamed;

/**
 * A view of a status that shows it again on each change its listeners report.
 */
public abstract class StatusView {

    /** Shows the current status. */
    public abstract void update();

    /** The panel-event listener's refresh. */
    static void update(StatusView view) {
        view.update();
    }
}
