/*
 * Immutable holder for four Accessor references; the constructor stores its arguments, in order,
 * into first through fourth.
 */
package unnamed;

public final class AccessorQuad 
{
    public final Accessor first;
    public final Accessor second;
    public final Accessor third;
    public final Accessor fourth;
    
    public AccessorQuad(Accessor row, Accessor column, Accessor cell, Accessor addr)
    {
        first = row;
        second = column;
        third = cell;
        fourth = addr;
    }
}
