package unnamed;

/**
 * The kinds of traffic a port or connection carries.
 */
public enum MediaKind
{
    tdm, ethernet, wayside, aux, sync;

    public static MediaKind[] all()
    {
        return values();
    }

    public String getKey()
    {
        return name();
    }
}
