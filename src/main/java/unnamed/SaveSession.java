package unnamed;

/**
 * The configuration saves begun on the terminal (ConfigurationStateMachine begins one before it
 * sends the save): how many, and when the last began. Nothing in the first commit reads them.
 */
final class SaveSession
{
    private static int count;
    private static long started;

    private SaveSession()
    {
    }

    static synchronized void begin()
    {
        count++;
        started = System.currentTimeMillis();
    }
}
