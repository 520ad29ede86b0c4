package unnamed;

/**
 * A page of history whose view is refreshed each time its source changes.
 */
final class HistoryPage
{
    final Refreshable view;

    HistoryPage(ChangeNotifier source, Refreshable view)
    {
        this.view = view;
        source.addListener(new RefreshListener(this));
    }
}
