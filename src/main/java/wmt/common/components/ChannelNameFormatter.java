/*
 * Supplies channel names by asking the owning ChannelTablePanel for a label, with true requesting
 * the full form and false the short one.
 */
package wmt.common.components;

import unnamed.NameFormatter;

final class ChannelNameFormatter implements NameFormatter
{
    public String getFullName(int index, boolean isActual)
    {
        return owner.getChannelLabel(index, true, isActual) ;
    }

    public String getShortName(int index, boolean isActual)
    {
        return owner.getChannelLabel(index, false, isActual) ;
    }

    ChannelNameFormatter(ChannelTablePanel owner)
    {
        this.owner = owner;
    }

    private ChannelTablePanel owner;
}
