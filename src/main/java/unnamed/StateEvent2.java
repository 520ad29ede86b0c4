package unnamed;

/** Where a part sits in its host, or which way a strip runs. */
public enum StateEvent2
{
    TOP, BOTTOM, LEFT, RIGHT
}
