package unnamed;

/**
 * Told of each state event, such as the progress or the end of a transaction.
 */
public interface SelectionListener {
    void onSelection(StateEvent event);
}
