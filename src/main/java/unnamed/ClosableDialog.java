package unnamed;

/**
 * A dialog closed through its controller: WindowCloseAdapter closes the controller when the window closes.
 */
abstract class ClosableDialog
{
    Controller controller;

    interface Controller
    {
        void close();
    }
}
