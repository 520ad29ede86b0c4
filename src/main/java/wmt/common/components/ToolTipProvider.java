/*
 * Adapts a ToolTipTable to the ToolTipLookup interface: both getters call the static
 * ToolTipTable.toolTipFor with the stored table and row, passing true for the checked tooltip and
 * false for the unchecked one.
 */
package wmt.common.components;

import unnamed.ToolTipLookup;

final class ToolTipProvider
    implements ToolTipLookup
{
    private ToolTipTable owner;

    public final String getCheckedToolTip(
        int row, boolean window )
    {
        return ( ToolTipTable.toolTipFor(
            owner, row, true, window ) );
    }

    public final String getUncheckedToolTip(
        int row, boolean window )
    {
        return ( ToolTipTable.toolTipFor(
            owner, row, false, window ) );
    }

    ToolTipProvider(
        ToolTipTable table )
    {
        owner =
            table;
    }
}
