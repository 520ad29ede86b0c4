package unnamed;

/** Where a part sits in its host, or which way a strip runs. */
public enum EdgePosition
{
    TOP, BOTTOM, LEFT, RIGHT
}
