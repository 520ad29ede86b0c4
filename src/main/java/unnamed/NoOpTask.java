/*
 * A Callback whose run does nothing, for callers that require one.
 */
package unnamed;

/**
 * A no-op
 */
public final class NoOpTask
              implements Callback
{
    public void run()
    {
    }
}
