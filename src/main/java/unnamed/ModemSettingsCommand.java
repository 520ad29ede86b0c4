/*
 * Terminal transaction that reads the modem capability table into a PerKeyMap. The first request
 * asks only for the capability count. onObjects stores that count as the limit, and a count of
 * zero or less clears the map and finishes. Later requests ask for five modem attributes of one
 * capability, and onObjectsAlt decodes each reply and stores it. Finishing comes at the last index
 * or on a decoding error, which is reported.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class ModemSettingsCommand extends TerminalTransaction
{

    public ModemSettingsCommand(String s, AddressBearing addressbearing, Changeable changeable, PerKeyMap capabilitylist, boolean supportRequired)
    {
        super(s, addressbearing, changeable);
        Preconditions.checkNotNull(capabilitylist);
        settings = capabilitylist;
        requireSupport = supportRequired;
    }

    protected final void fillRequest(Transaction transaction)
    {
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.MODEM_CAPABILITY_COUNT, 0));
    }

    protected final void onObjects(Object aobj[])
    {
        capacityLimit = ((IntegerValue)aobj[0]).getValue();
        if(capacityLimit <= 0)
        {
            settings.clearAll();
            finish();
        }
    }

    protected final void handleNew(Transaction transaction)
    {
        // The timeout is set to one more than the capability count.
        setTimeout(capacityLimit + 1);
        setMode(2);
        // capability resets to 0, so encodeSettings starts asking from the beginning.
        capability = 0;
        encodeSettings(transaction);
    }

    protected final void handleDelete(Transaction transaction)
    {
        encodeSettings(transaction);
    }

    /**
     * All five attributes use the current capability as their instance, the last index received,
     * so they are read together for one index.
     */
    private void encodeSettings(Transaction transaction)
    {
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.MODEM_BANDWIDTH, capability));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.MODEM_MODULATION, capability));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.MODEM_CAPACITY, capability));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.MODEM_SETTING, capability));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.MODEM_ENABLED, capability));
    }

    protected final void handleNormal(Transaction transaction)
    {
    }

    protected final void onObjectsAlt(Object aobj[])
    {
        ProtocolObject protocolobject = (ProtocolObject)aobj[0];
        VersionNumber versionnumber = protocolobject.getInstance();
        // The first part of the reply's instance number is the capability index, used in the error
        // text and to spot the first and last capability.
        int i = versionnumber.getPartValue(0);
        // unsigned raw value with three decimal places
        long l = ((IntegerValue)aobj[0]).getValue() & 0xffffffffL;
        // For example, raw 12500 becomes 12.500, and raw -1 read unsigned becomes 4294967.295.
        BigDecimal bigdecimal = new BigDecimal(BigInteger.valueOf(l), 3);
        IntegerValue integervalue = (IntegerValue)aobj[1];
        BandwidthModulationSetting bandwidthmodulationsetting;
        try
        {
            bandwidthmodulationsetting = BandwidthModulationSetting.create(integervalue.getValue(), bigdecimal);
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            // An unsupported modulation code ends the whole read and leaves the map as filled so
            // far.
            reportErrors((new String[] {
                "Software failure:", "Modem capability " + i + " is using an unsupported " + " modulation type (" + integervalue.getValue() + ").", "Cannot interpret the settings."
            }));
            finish();
            return;
        }
        IntegerValue capacityCode = (IntegerValue)aobj[2];
        ModemCapacity modemcapacity;
        try
        {
            modemcapacity = ModemCapacity.forCode(capacityCode.getValue());
            // When support is required, E1_106X is reset before it is stored.
            if(modemcapacity == ModemCapacity.E1_106X && requireSupport)
                modemcapacity.reset();
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            reportErrors((new String[] {
                "Software failure:", "Modem capability " + i + " is using an unsupported " + " capacity type (" + capacityCode.getValue() + ").", "Cannot interpret the settings."
            }));
            finish();
            return;
        }
        IntegerValue integervalue2 = (IntegerValue)aobj[3];
        int j = integervalue2.getValue();
        // A setting whose encoding is 0 ends the read without being stored, and later capabilities
        // stay unread.
        if(bandwidthmodulationsetting.getEncoding() == 0)
        {
            finish();
            return;
        }
        // The map is cleared only on index 1, so old entries go when the first decodable reply
        // arrives, not earlier.
        if(i == 1)
            settings.clearAll();
        boolean flag = CommanderCodec.toBoolean(((IntegerValue)aobj[4]).getValue());
        settings.putValue(modemcapacity, bandwidthmodulationsetting, j, flag);
        capability = i;
        // With a count of 3, the reply for index 3 finishes the command.
        if(capability >= capacityLimit)
            finish();
    }

    private final PerKeyMap settings;
    private int capability;
    private int capacityLimit;
    private final boolean requireSupport;
}
