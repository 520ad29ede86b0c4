package unnamed;

/**
 * Whether something is in effect, with the message that explains it (null when there is none).
 */
public final class StatusSource
{
    private final boolean active;
    private final String status;

    public StatusSource(boolean active, String status)
    {
        this.active = active;
        this.status = status;
    }

    public boolean isActive()
    {
        return active;
    }

    public String getStatus()
    {
        return status;
    }
}
