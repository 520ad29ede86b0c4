/*
 * Reads and writes a table of alarm actions through a terminal transaction. handleNew queues six
 * read requests, and onObjectsAlt decodes each returned row into a destination, a port list and a
 * threshold condition, which it stores in the PortDataSource. For writing, handleNormal and then
 * each handleUpdate write one row per call from the model's entries, padding with empty rows until
 * the 30-row limit. After that limit, handleUpdate calls finish. The counter, limit and rows
 * fields carry a write pass across these calls, so handleNormal has to run before handleUpdate.
 */
package unnamed;

import java.util.Iterator;

public final class AlarmEntryTask extends TerminalTransaction
{
    private final PortDataSource model;
    /**
     * Address written for empty rows; on read, a row with this address, an empty target, no type
     * and no ports is skipped.
     */
    private static final RemoteService DEFAULT_ADDRESS = RemoteService.parse("0.0.0.0");
    private int position;
    /**
     * One-based number of the row being written; it is also the instance part of every attribute
     * writeRow creates.
     */
    private int counter;
    private int limit;
    private Iterator rows;

    public AlarmEntryTask(String name, wmt.common.framework.AddressBearing address, wmt.common.framework.Changeable changeable, PortDataSource source)
    {
        super(name, address, changeable);
        position = 0;
        Preconditions.checkNoNulls(source);
        model = source;
    }

    protected final void handleNew(Transaction list)
    {
        setMode(2);
        position = 0;
        model.refresh();
        // onObjectsAlt indexes its values in the same order as these requests: type, ports,
        // target, address, level, operator.
        list.addEntry(new Packet(getReadInterface(), Attributes2.ALARM_ACTION_TYPE, 0));
        list.addEntry(new Packet(getReadInterface(), Attributes2.ALARM_ACTION_PORTS, 0));
        list.addEntry(new StringAttribute(getReadInterface(), Attributes2.ALARM_ACTION_TARGET, 0));
        list.addEntry(new Packet(getReadInterface(), Attributes2.ALARM_ACTION_ADDRESS, 0));
        list.addEntry(new IntegerValue(getReadInterface(), Attributes2.ALARM_ACTION_LEVEL, 0));
        list.addEntry(new IntegerValue(getReadInterface(), Attributes2.ALARM_ACTION_OPERATOR, 0));
    }

    protected final void onObjectsAlt(Object[] values)
    {
        // Read before the try so the catch can name the row in its message.
        int row = ((Packet)values[0]).getInstance().getPartValue(0);
        try
        {
            StringAttribute targetAttribute = (StringAttribute)values[2];
            RemoteService address = RemoteService.decode(((Packet)values[3]).getBytes());
            Packet typePacket = (Packet)values[0];
            byte[] typeBytes;
            int length = (typeBytes = typePacket.getBytes()).length;
            int typeRow = typePacket.getInstance().getPartValue(0);
            int type;
            // A one-byte type is the older layout and is reported as converted; an eight-byte
            // value carries the type in its last byte, the form encodeIndex writes; any other
            // length gives -1.
            switch (length)
            {
            case 1:
                addError((new StringBuffer()).append("Alarm action at row ").append(typeRow).append(" converted to new format.").toString());
                type = decodeType(typeBytes, 0);
                break;

            case 8:
                type = decodeType(typeBytes, 7);
                break;

            default:
                type = -1;
                break;
            }
            int[] ports = portal.core.protocol.commander.PortListCodec.decode(((Packet)values[1]).getBytes());
            String target = targetAttribute.getStringValue();
            // This matches the empty row writeRow emits for unused slots (default address, empty
            // target, type byte 0 giving -2, no ports), so it is skipped rather than stored.
            if (DEFAULT_ADDRESS.equals(address) && target.equals("") && type == -2 && ports.length == 0)
                return;
            SlotId slot = SlotId.fromString(((StringAttribute)values[2]).toString());
            Destination destination = new Destination(address, slot, type);
            IntegerValue level = (IntegerValue)values[4];
            IntegerValue operator = (IntegerValue)values[5];
            wmt.common.framework.ThresholdCondition condition;
            // Level 0 means no condition (null); otherwise the level and operator pair is looked
            // up, and legacyCondition is swapped for legacyReplacement before storing.
            model.setFilter(destination, ports,
                    level.getValue() == 0 ? null
                    : (condition = wmt.common.framework.ThresholdCondition.find(level.getValue(), operator.getValue())) == wmt.common.framework.ThresholdCondition.legacyCondition
                    ? wmt.common.framework.ThresholdCondition.legacyReplacement : condition);
            return;
        }
        catch (Exception exception)
        {
            // Any failure while decoding, including a bad cast, drops just this row and records an
            // error naming it.
            addError((new StringBuffer()).append("Action ").append(row).append(" ignored.").toString());
            return;
        }
    }

    // 0 means "no type" (-2), 1..4 are valid types, anything else is invalid (-1).
    private static int decodeType(byte[] bytes, int i)
    {
        int j;
        // Masking keeps bytes above 127 from turning negative, so they fall into the invalid case.
        if ((j = bytes[i] & 255) == 0)
            return -2;
        if (j >= 1 && j <= 4)
            return j;
        else
            return -1;
    }

    protected final void handleNormal(Transaction list)
    {
        // A write pass covers rows 1 to 30, so iterator entries past the thirtieth are not
        // written.
        limit = 30;
        counter = 1;
        rows = model.iterateEntries();
        writeRow(list);
    }

    protected final void handleUpdate(Transaction list)
    {
        counter++;
        // For example, after row 30 is written, the next call raises counter to 31 and finishes
        // instead of writing.
        if (counter > limit)
        {
            finish();
            return;
        } else
        {
            writeRow(list);
            return;
        }
    }

    private void writeRow(Transaction list)
    {
        // Once the iterator is exhausted, destination stays null and an empty row with default
        // values is written.
        Destination destination = null;
        if (rows.hasNext())
            destination = (Destination)rows.next();
        // The type is written in the eight-byte form with the priority in the last byte, which
        // onObjectsAlt decodes with decodeType(bytes, 7).
        Packet typePacket = new Packet(getWriteInterface(), Attributes2.ALARM_ACTION_TYPE, counter);
        if (destination != null)
            typePacket.setBytes(encodeIndex(destination.getPriority()));
        else
            typePacket.setBytes(encodeIndex(0));
        list.addEntry(typePacket);
        Packet portsPacket = new Packet(getWriteInterface(), Attributes2.ALARM_ACTION_PORTS, counter);
        if (destination != null)
        {
            wmt.common.framework.PortBinding[] bindings = model.getBindings(destination);
            int[] ports = new int[bindings.length];
            for (int i = 0; i < bindings.length; i++)
                ports[i] = bindings[i].getIndex();

            portsPacket.setBytes(portal.core.protocol.commander.PortListCodec.encode(ports));
        } else
        {
            portsPacket.setString("");
        }
        list.addEntry(portsPacket);
        Packet targetPacket = new Packet(getWriteInterface(), Attributes2.ALARM_ACTION_TARGET, counter);
        if (destination != null)
            targetPacket.setBytes(destination.getTarget().getKey().getBytes());
        else
            targetPacket.setBytes("".getBytes());
        list.addEntry(targetPacket);
        IntegerValue level = new IntegerValue(getWriteInterface(), Attributes2.ALARM_ACTION_LEVEL, counter);
        IntegerValue operator = new IntegerValue(getWriteInterface(), Attributes2.ALARM_ACTION_OPERATOR, counter);
        wmt.common.framework.ThresholdCondition condition;
        if (destination != null)
        {
            condition = model.getFilter(destination);
            // A destination without a filter writes level 0, which onObjectsAlt reads back as no
            // condition.
            level.setIntValue(condition != null ? condition.getLevelValue() : 0);
            operator.setIntValue(condition != null ? condition.getOperatorValue() : 0);
        } else
        {
            level.setIntValue(0);
            // An empty row writes level 0 with the operator value of higherOrEqualLevel4; level 0
            // alone decides that the read side sees no condition.
            operator.setIntValue(wmt.common.framework.ThresholdCondition.higherOrEqualLevel4.getOperatorValue());
        }
        list.addEntry(level);
        list.addEntry(operator);
        Packet addressPacket = new Packet(getWriteInterface(), Attributes2.ALARM_ACTION_ADDRESS, counter);
        if (destination != null)
            addressPacket.setBytes(destination.getSource().toBytes());
        else
            addressPacket.setBytes(DEFAULT_ADDRESS.toBytes());
        list.addEntry(addressPacket);
    }

    /**
     * Only the last of the eight bytes is set, from the low 8 bits of i; for example, 260 becomes
     * 4.
     */
    private static byte[] encodeIndex(int i)
    {
        return new byte[] {
            0, 0, 0, 0, 0, 0, 0, (byte)i
        };
    }

}
