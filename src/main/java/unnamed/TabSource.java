package unnamed;

/**
 * Gives the primary and the secondary rows a tabbed panel shows.
 */
public interface TabSource {
    RowSource getPrimary();

    RowSource getSecondary();
}
