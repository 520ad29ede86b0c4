/*
 * Entry model that indexes its loaded capability entries by id and reads a column's entry as an
 * int array or a byte array. onModelLoaded fills the id map and both readers look entries up in
 * it, so reads depend on a prior load; the constructor installs a TransceiverFactory bound to this
 * model.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EntryTableModel extends AbstractEntryModel
    implements BufferReader
{
    public EntryTableModel(wmt.common.framework.ServiceDescriptor descriptor, Owner owner, wmt.common.framework.Changeable changeable)
    {
        super(descriptor, owner, changeable);
        setFactory(new TransceiverFactory(this));
    }

    public final int[] readInts(ColumnInfo code)
    {
        // This check runs only when assertions are enabled for this class, and requires a valid
        // model before any read.
        if(!assertionsDisabled && !isModelValid())
            throw new AssertionError();
        CapabilityEntry entry;
        // Throws NullPointerException when no loaded entry has the column's id.
        return portal.help.ValueParser.toInts((entry = (CapabilityEntry)entriesById.get(new Integer(code.getId()))).getValue());
    }

    public final byte[] readBytes(ColumnInfo code)
    {
        if(!assertionsDisabled && !isModelValid())
            throw new AssertionError();
        CapabilityEntry entry;
        return PortResolver.hexToBytes((entry = (CapabilityEntry)entriesById.get(new Integer(code.getId()))).getValue());
    }

    protected final void onModelLoaded()
    {
        CapabilityEntry entry;
        // An entry whose id is already mapped replaces the earlier one, and the map is filled
        // before the superclass hook runs.
        for(Iterator iterator = getEntries().iterator(); iterator.hasNext(); entriesById.put(new Integer(entry.getId()), entry))
            entry = (CapabilityEntry)iterator.next();

        super.onModelLoaded();
    }

    private final Map entriesById = new HashMap();
    final ChangeListener2 rowListener = new wmt.common.framework.ModelEventForwarder(this);

    private static boolean assertionsDisabled;
    private static Class componentType;

    static 
    {
        Class modelClass = componentType;
        if(modelClass == null)
        {
            modelClass = (new EntryTableModel[0]).getClass().getComponentType();
            componentType = modelClass;
        }
        assertionsDisabled = !modelClass.desiredAssertionStatus();
    }
}
