/*
 * An ordered list of ProtocolObject entries sharing one context and instance, plus a
 * TransactionState set by read or initialize. write sends a header taken from the first entry
 * (context int, state short, byte count of built-in entries, instance stamp) and then each
 * built-in entry; read checks the incoming count against the built-in entries already present,
 * decodes into them and stamps every entry with the header's context, state and instance. Entries
 * that are not built in are never serialised and go to ProtocolEvents instead, so entries must be
 * added before read or write.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Transaction
{

    /**
     * Transaction data and instance data
     */
    private TransactionState state = new TransactionState(
            (short) 0, false);

    /**
     * List of <code>ProtocolObject</code>s 
     */
    private ArrayList entries = new ArrayList(1);

    public Transaction()
    {
        super();
    }

    public Transaction(Transaction orig)
    {
        // The list is copied shallowly, so both transactions share the same entry objects; state
        // is not copied and stays at its default.
        entries = (ArrayList) orig.entries.clone();
    }

    /**
     * Constructor
     * 
     * @param entry
     *            the value to add to this transaction
     */
    public Transaction(ProtocolObject entry)
    {
        this.addEntry(entry);
    }

    /** The same as addEntry, under the name a command sending one packet uses. */
    public final void send(ProtocolObject entry)
    {
        addEntry(entry);
    }

    /** The same as addEntry, under the name the commands' requests use. */
    public final void add(ProtocolObject entry)
    {
        addEntry(entry);
    }

    /**
     * Add an entry. Its context and instance are asserted to match those of
     * the first entry.
     */
    public final void addEntry(ProtocolObject entry)
    {
        // The first entry fixes the context and instance the others must match; both checks are
        // assertions, so with assertions off any entry is accepted.
        if (!entries.isEmpty())
        {
            assert entry.getContext().equals(
                    ((ProtocolObject) entries.get(0)).getContext()) : "contextId needs to be the same for the entire transaction : oid="
                    + entry.getId()
                    + " value="
                    + entry.toDescriptiveString()
                    + " "
                    + ((ProtocolObject) entry).getContext()
                    + " != "
                    + ((ProtocolObject) entries.get(0)).getContext();
            
            if ( ! entry.getInstance().equals(((ProtocolObject) entries.get(0)).getInstance()))
            {
                assert entry.getInstance().equals(((ProtocolObject) entries.get(0)).getInstance()) 
                    : "Instance needs to be the same for the entire transaction : oid="
                    + ((ProtocolObject)entry).getId()
                    + " value="
                    + entry.toDescriptiveString()
                    + " "
                    + ((ProtocolObject) entry).getInstance()
                    + " != "
                    + ((ProtocolObject) entries.get(0)).getInstance();
            }
        }
        entries.add(entry);
    }

    /**
     * Return whether this transaction is valid.
     */
    public final boolean isValid()
    {
        return state.isValid();
    }

    public final boolean hasStatus(int status)
    {
        // The status is narrowed to short before the check, so 65536 is tested as 0.
        return state.hasStatus((short) status);
    }

    /** Another name a caller uses for hasStatus. */
    public final boolean hasResult(int status)
    {
        return hasStatus(status);
    }

    /** An error reply (see TransactionState.isValid) and its status. */
    public final boolean hasError()
    {
        // Returns the same result as isValid.
        return state.isValid();
    }

    public final TransactionState getError()
    {
        // Returns the same state object as getState.
        return state;
    }

    public final TransactionState getState()
    {
        return state;
    }

    public final String describeEntries()
    {
        // One line per entry, for example Entry [0] status = 5; an empty transaction gives an
        // empty string.
        Iterator iter = entries.iterator();
        int j = 0;
        StringBuffer buf = new StringBuffer("");
        while (iter.hasNext())
        {
            ProtocolObject element = (ProtocolObject) iter.next();
            buf.append("Entry [").append(j).append("] status = ").append(element.getState()).append("\n");
            j++;
        }
        return new String(buf);
    }

    public final String describe()
    {
        Iterator iter = entries.iterator();
        int j = 0;
        StringBuffer buf = new StringBuffer("");
        // Each entry's dump comes before its status; an empty transaction gives NOTHING!.
        if (iter.hasNext())
        {
            while (iter.hasNext())
            {
                ProtocolObject element = (ProtocolObject) iter.next();
                buf.append("Entry [").append(j).append("] object = ");
                buf.append(element.dump());
                buf.append(" status = ").append(element.getState());
                buf.append("\n");
                j++;
            }
            return buf.toString();
        }

        return "NOTHING!";
    }

    /**
     * 
     * @param status
     *            to test against; elements with status 0 are skipped
     * @return true if all element's status is present in the <code>status</code>
     *         array.
     */
    public final boolean allStatusIn(int[] status)
    {
        // Entries with state 0 are ignored, so for states {0, 4, 7}, the array {4, 7} gives true
        // and {4} gives false; no entries, or all states 0, give true even for an empty array.
        Iterator iter = entries.iterator();
        while (iter.hasNext())
        {
            ProtocolObject element = (ProtocolObject) iter.next();
            if (element.getState() != 0)
            {
                boolean match = false;
                for (int j = 0; j < status.length; j++)
                {
                    if (element.getState() == status[j])
                    {
                        match = true;
                    }
                }
                if (!match)
                {
                    return false;
                }
            }
        }
        return true;
    }

    public final Object[] getEntries()
    {
        // A new array each call, so changing it leaves the list alone, though the entries
        // themselves are shared.
        return entries.toArray();
    }
    
    public final ColumnInfo[] getComponents()
    {
        List components = new ArrayList();
        Iterator iter = entries.iterator();
        while (iter.hasNext())
        {
            ProtocolObject element = (ProtocolObject) iter.next();
            // Definitions come back in entry order, one per entry, including entries that are not
            // built in.
            components.add(element.getDefinition());
        }        
        return (ColumnInfo[]) components.toArray(new ColumnInfo[0]);
    }

    public final int size()
    {
        return entries.size();
    }

    private int countObjects()
    {
        // This built-in count is the one write puts in the header and read checks against.
        int nObjects = 0;
        Iterator i = entries.iterator();
        while (i.hasNext())
        {
            ProtocolObject entry = (ProtocolObject) i.next();
            if (entry.getDefinition().isBuiltIn())
            {
                nObjects++;
            }
        }
        return nObjects;
    }
    
    public final boolean hasObjects()
    {
        if ( countObjects() > 0)
        {
            return true;
        }
        return false;
    }
    
    /**
     * Write the transaction data portion and instance data portion to a stream.
     */
    public final void write(DataOutputStream out, boolean noLengthField) throws IOException
    {
        // With assertions off, an empty list fails at get(0) with IndexOutOfBoundsException, and a
        // list with no built-in entries writes a count of 0.
        assert countObjects() > 0 : "Cannot send empty transaction";
        Transaction transaction = this;
        ProtocolObject firstEntry = (ProtocolObject) transaction.entries.get(0);
        
        // Context, state and instance come from the first entry even when that entry is not built
        // in.
        DatabaseContext contextId = new DatabaseContext(firstEntry.getContext().getValue());
        short valueState;
         
        valueState = firstEntry.getState();
        VersionNumber instanceStamp = firstEntry.getInstance();
        // The cast wraps counts above 127, so 128 built-in entries are written as -128.
        byte oidCount = (byte) transaction.countObjects();
        // Field order is int context, short state, byte count, then the instance stamp; read
        // expects this same order.
        out.writeInt(contextId.getValue());
        out.writeShort(valueState);
        out.writeByte(oidCount);
        instanceStamp.writeTo(out);
        
        
        Iterator iter = entries.iterator();
        while (iter.hasNext())
        {
            ProtocolObject entry = (ProtocolObject) iter.next();
            // Only built-in entries reach the stream; others are fired as outgoing events, and
            // only when noLengthField is true.
            if (entry.getDefinition().isBuiltIn())
            {
                entry.write(out, noLengthField);
            }
            else if (noLengthField)
            {                
                ProtocolEvents.fireOutgoing(entry);
            }
        }
   }

    /**
     * Read the transaction data portion and instance data portion from a
     * stream.
     */
    public final void read(DataInputStream in, boolean noLengthField, 
            int htype) throws IOException
    {
        DatabaseContext contextId = new DatabaseContext(in.readInt());
        // The state is read unsigned and then cast to short, so 65535 becomes -1.
        short valueState = (short) in.readUnsignedShort();
        // The state's second flag is true only when htype is 0.
        state = new TransactionState(valueState, htype == 0);
        byte oidCount = in.readByte();
        // The count in the stream must equal the number of built-in entries already present; the
        // message reports entries.size(), which also counts entries that are not built in.
        if (oidCount != countObjects())
        {
            StringBuffer msg = new StringBuffer();
            msg.append("Incorrect number of objects, expected: ").append(entries.size()).append(", but was: ").append(oidCount);
            msg.append("\nObjects expected: ");
            Iterator iter = entries.iterator();
            while (iter.hasNext())
            {
                ProtocolObject entry = (ProtocolObject) iter.next();
                msg.append("\n").append(entry.getContext()).append(" ").append(
                        entry.getId()).append(" ").append(entry.getInstance());
            }
            throw new DecodeException(msg.toString());
        }
        VersionNumber instanceStamp = new VersionNumber();
        // The instance stamp follows the count in the stream and is shared by every entry below.
        instanceStamp.readFrom(in);
        Iterator iter = entries.iterator();
        while (iter.hasNext())
        {
            ProtocolObject entry = (ProtocolObject) iter.next();
            // if the object is built in, then decode it
            if (entry.getDefinition().isBuiltIn())
            {
                try
                {
                    // Built-in entries read their bodies in list order, so the order must match
                    // the sender's; the stamps are applied only after a read succeeds.
                    entry.read(in, noLengthField);
                    entry.setContext(contextId);
                    entry.setState(state.getValueState());
                    entry.setInstance(instanceStamp);
                }
                catch (RuntimeException r)
                {
                    // The failing entry's description goes to standard error, then the same
                    // exception is rethrown.
                    System.err.println("Broken object: " + entry.getDefinition().getDescription());
                    throw r;
                }
            }
            else
            {
               
              // Entries that are not built in take nothing from the stream but get the same stamps
              // before being fired as incoming events.
              entry.setContext(contextId);
              entry.setState(state.getValueState());
              entry.setInstance(instanceStamp);
              ProtocolEvents.fireIncoming(entry);
            }
        }
    }

    public final void initialize(int instanceNumber, int messageType, 
            short valueState, boolean instanceState)
    {
        
        // Replaces the state and stamps each entry's state; an instanceNumber of -1 keeps every
        // entry's current instance.
        state = new TransactionState(valueState, instanceState);
        ProtocolObject entry ;
        Iterator iter = entries.iterator();
        while (iter.hasNext())
        {
            entry = (ProtocolObject) iter.next();
            entry.setState(state.getValueState());

            if (instanceNumber != -1)
            {
                entry.setInstance(new VersionNumber(instanceNumber));
            }
            // Message type 8 fires each entry as outgoing; otherwise entries are fired as incoming
            // unless the value state is 33.
            if (messageType == 8)
            {
               ProtocolEvents.fireOutgoing(entry);
            }
            else if (33 != valueState)
            {
               ProtocolEvents.fireIncoming(entry);
            }
        }
    }

    public final String toString()
    {
        StringBuffer buff = new StringBuffer();
        buff.append("Transaction[");
        for (int i = 0; i < entries.size(); i++)
        {
            if (i > 0)
            {
                buff.append(", ");
            }
            // Lists definition names in entry order, for example Transaction[A, B].
            buff.append(((ProtocolObject) entries.get(i)).getDefinition()
                    .getName());
        }
        buff.append("]");
        return buff.toString();
    }

}
