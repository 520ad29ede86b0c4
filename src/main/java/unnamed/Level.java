package unnamed;

/**
 * A sensor level as the terminal reports it, by code: a higher code is a higher level.
 */
public final class Level
{
    public static final Level DEFAULT = new Level(0);

    private final int code;

    private Level(int code)
    {
        this.code = code;
    }

    public static Level fromCode(int code)
    {
        return code == DEFAULT.code ? DEFAULT : new Level(code);
    }

    public boolean exceeds(Level other)
    {
        return code > other.code;
    }

    public boolean equals(Object o)
    {
        return o instanceof Level && ((Level) o).code == code;
    }

    public int hashCode()
    {
        return code;
    }

    public String toString()
    {
        return String.valueOf(code);
    }
}
