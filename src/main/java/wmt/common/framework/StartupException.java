package wmt.common.framework;

/** The session with the terminal could not be started. */
public class StartupException extends Exception
{
    public StartupException(String message)
    {
        super(message);
    }
}
