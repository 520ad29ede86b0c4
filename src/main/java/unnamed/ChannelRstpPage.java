/*
 * Page that reads and writes the RSTP enable, cost and priority of two Ethernet channels through
 * transactions. handleNew and handleDelete queue three read entries at instance 0. handleNormal
 * takes the settings from the config mapper and writes channel 1, and each handleUpdate writes the
 * next channel until channel 2 is done, then finishes. onObjectsAlt validates each returned row
 * into channelStates. onTableEnd turns off conflicting channels and stores the settings back into
 * the config.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class ChannelRstpPage extends TerminalTransaction
{
    /**
     * Per-channel settings indexed by channel number minus one; handleNormal replaces this array
     * with the one the config returns.
     */
    private ChannelRstpSetting channelStates[];
    private int startIndex;
    private int currentIndex;
    private int lastIndex;
    /**
     * Supplies each channel's enable state, the Ethernet type and the stored settings; the
     * constructor rejects null.
     */
    private IntMapper channelConfig;

    public ChannelRstpPage(String title, AddressBearing address, Changeable observer, IntMapper config)
    {
        super(title, address, observer);
        channelStates = new ChannelRstpSetting[2];
        channelConfig = null;
        if (config == null)
        {
            throw new NullPointerException();
        } else
        {
            channelConfig = config;
            return;
        }
    }

    protected final void handleNew(Transaction transaction)
    {
        setMode(2);
        startIndex = 0;
        // Two fresh settings named C0 and C1, so onObjectsAlt has an entry to fill for channel
        // instances 1 and 2.
        for (int i = 0; i < 2; i++)
            channelStates[i] = new ChannelRstpSetting((new StringBuilder()).append("C").append(i).toString(), false);

        addBaseRows(transaction);
    }

    protected final void handleDelete(Transaction transaction)
    {
        addBaseRows(transaction);
    }

    private void addBaseRows(Transaction transaction)
    {
        // Read entries go in the order enable, cost, priority, the same order in which
        // onObjectsAlt reads objects[0], [1] and [2].
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.ETHERNET_CHANNEL_RSTP_ENABLE, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.ETHERNET_CHANNEL_COST, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.ETHERNET_CHANNEL_PRIORITY, 0));
    }

    protected final void handleNormal(Transaction transaction)
    {
        // Channels are written one per step, from instance 1 through lastIndex 2; handleUpdate
        // advances currentIndex.
        lastIndex = 2;
        currentIndex = 1;
        channelStates = channelConfig.getChannelSettings();
        addRowsForCurrent(transaction);
    }

    protected final void handleUpdate(Transaction transaction)
    {
        currentIndex++;
        // After channel 2, currentIndex becomes 3, which exceeds 2, so the page finishes instead
        // of writing.
        if (currentIndex > lastIndex)
            finish();
        else
            addRowsForCurrent(transaction);
    }

    private void addRowsForCurrent(Transaction transaction)
    {
        IntegerValue enableValue = new IntegerValue(getWriteInterface(), Attributes2.ETHERNET_CHANNEL_RSTP_ENABLE, currentIndex);
        // currentIndex is the 1-based attribute instance, so the array slot is currentIndex - 1.
        boolean enabled = channelStates[currentIndex - 1].isEnabled();
        // Enabled is written as 1 and disabled as 2.
        enableValue.setIntValue(!enabled ? 2 : 1);
        transaction.addEntry(enableValue);
        IntegerValue costValue = new IntegerValue(getWriteInterface(), Attributes2.ETHERNET_CHANNEL_COST, currentIndex);
        costValue.setIntValue(channelStates[currentIndex - 1].getCost());
        transaction.addEntry(costValue);
        IntegerValue priorityValue = new IntegerValue(getWriteInterface(), Attributes2.ETHERNET_CHANNEL_PRIORITY, currentIndex);
        priorityValue.setIntValue(channelStates[currentIndex - 1].getPriority());
        transaction.addEntry(priorityValue);
    }

    protected final void onObjectsAlt(Object objects[])
    {
        ProtocolObject protocolObject = (ProtocolObject)objects[0];
        VersionNumber instance = protocolObject.getInstance();
        // Part 0 of the instance is the 1-based channel number; for example, instance 2 fills
        // channelStates[1].
        int i = instance.getPartValue(0) - 1;
        IntegerValue enableValue = (IntegerValue)objects[0];
        try
        {
            // A channel counts as enabled when the config maps its index above zero; RSTP on a
            // disabled channel is forced to false and reported.
            boolean channelEnabled = channelConfig.map(i) > 0;
            boolean rstpEnabled = portal.core.protocol.commander.CommanderCodec.toBoolean(enableValue.getValue());
            if (!channelEnabled && rstpEnabled)
            {
                rstpEnabled = false;
                addDetail("Ethernet Channel RSTP Enable", (new StringBuilder()).append("Invalid because Channel is disabled '").append(enableValue.getValue()).append("'").toString(), (new StringBuilder()).append("").append(false).toString());
            }
            channelStates[i].setEnabled(rstpEnabled);
        }
        catch (IllegalArgumentException _ex)
        {
            // An IllegalArgumentException from map or toBoolean falls back to disabled and adds a
            // detail.
            channelStates[i].setEnabled(false);
            addDetail("Ethernet Channel RSTP Enable", (new StringBuilder()).append("Invalid/Unknown '").append(enableValue.getValue()).append("'").toString(), "false");
        }
        IntegerValue costValue = (IntegerValue)objects[1];
        try
        {
            channelStates[i].setCost(costValue.getValue());
        }
        catch (IllegalArgumentException _ex)
        {
            // A rejected cost is replaced by 0 and reported.
            channelStates[i].setCost(0);
            addDetail("Ethernet Channel Cost", (new StringBuilder()).append("Invalid/Unknown '").append(costValue.getValue()).append("'").toString(), String.valueOf(0));
        }
        IntegerValue priorityValue = (IntegerValue)objects[2];
        try
        {
            channelStates[i].setPriority(priorityValue.getValue());
            // On success the method returns here, so the priority detail below is added only when
            // setPriority threw.
            return;
        }
        catch (IllegalArgumentException _ex)
        {
            channelStates[i].setPriority(0);
        }
        addDetail("Ethernet Channel Priority", (new StringBuilder()).append("Invalid/Unknown '").append(priorityValue.getValue()).append("'").toString(), String.valueOf(0));
    }

    protected final void onTableEnd()
    {
        EthernetType ethernettype = channelConfig.getEthernetType();
        // Lower-indexed channels are checked first, so when an enabled channel and one of its
        // non-peer channels conflict, the earlier one stays enabled.
        for (int i = 0; i < channelStates.length; i++)
            if (channelStates[i].isEnabled())
            {
                PortChannel aportchannel[] = PortChannel.fromType(i).getNonPeers(ethernettype);
                for (int k = 0; k < aportchannel.length; k++)
                    if (aportchannel[k].isChannel())
                    {
                        // The port channel's type is used as the array index, matching
                        // PortChannel.fromType(i).
                        ChannelRstpSetting peerSetting = channelStates[aportchannel[k].getType()];
                        if (peerSetting.isEnabled())
                        {
                            peerSetting.setEnabled(false);
                            addDetail((new StringBuilder()).append(aportchannel[k].getLabel()).append(" RSTP Enable").toString(), "Invalid because of configuration of Mode of Operation", "false");
                        }
                    }

            }

        // The adjusted settings go back to the config before the base class ends the table.
        channelConfig.setChannelSettings(channelStates);
        super.onTableEnd();
    }
}
