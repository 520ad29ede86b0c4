/*
 * Mutable pair of public ints, x and y, set by the constructor.
 */
package unnamed;

final class IntPair2
{
    public int x;
    public int y;

    public IntPair2(int x, int y)
    {
        this.x = x;
        this.y = y;
    }
}
