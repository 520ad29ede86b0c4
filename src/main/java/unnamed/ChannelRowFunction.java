package unnamed;

/**
 * The rows of the terminal's channel table that are in use: those with a circuit number.
 */
final class ChannelRowFunction implements ItemFilter
{
    public boolean applies(Instance row)
    {
        Object index = row.getValueAt(Attributes2.rowIndex);
        return index instanceof DecimalValue && ((DecimalValue) index).intValue() > 0;
    }
}
