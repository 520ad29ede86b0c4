package unnamed;

/**
 * The timing a tributary runs on when it is not the normal one (the normal one is reported as
 * null).
 */
public enum TimeBase
{
    ALTERNATE
}
