package unnamed;

/**
 * A window whose closing is handed to its presenter: WindowCloseHandler closes the presenter when
 * the window closes.
 */
abstract class WindowController
{
    Presenter presenter;

    interface Presenter
    {
        void close();
    }
}
