package unnamed;

/** A column key that is editable or not (another name callers use for SimpleColumnKey). */
final class ColumnFlag extends SimpleColumnKey
{
    ColumnFlag(boolean editable)
    {
        super(editable);
    }
}
