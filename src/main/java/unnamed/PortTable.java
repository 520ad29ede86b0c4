/*
 * A row source over a combined, context-bound port table, with helpers for connecting remote
 * auxiliary ports. Each RowSource method forwards to the wrapped table. updateConnection, inside a
 * Manager update bracket, adds a row for a newly connected remote port or removes the row of a
 * disconnected one. When adding, it assigns the lowest free local port number and a generated
 * name. findRow, portsOf and getContextPortIndex look rows up by context identity and remote port.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class PortTable implements RowSource
{
    /**
     * The four column keys are shared by every instance and address the cells written by
     * updateConnection.
     */
    public static final ColumnKey localPortKey = new SimpleColumnKey("local port", true);
    public static final ColumnKey remotePortKey = new SimpleColumnKey("remote port", true);
    public static final ColumnKey remoteKey = new SimpleColumnKey("remote", true);
    public static final ColumnKey nameKey = new SimpleColumnKey("name", true);

    private final MonitorSettings table;
    private final Accessor contextSource;

    private PortTable(MonitorSettings table, Accessor contextSource)
    {
        this.contextSource = contextSource;
        // The field holds the combined wrapper, not the table passed in; all reads and writes go
        // through the wrapper.
        this.table = new CombinedTable(new ContextBoundTable(table, contextSource));
    }

    public static PortTable from(Scope scope)
    {
        // Builds the table from the scope's channel model and binds the context source to the same
        // scope.
        return new PortTable(ChannelModel2.getOrCreate(scope), BindingFactory2.bind(scope));
    }

    public final Object getValue(int rowIndex, ColumnKey key)
    {
        return table.getValue(rowIndex, key);
    }

    public final ColumnKey[] getColumns()
    {
        return table.getColumns();
    }

    public final boolean setValue(int rowIndex, ColumnKey key, Object value)
    {
        return table.setValue(rowIndex, key, value);
    }

    public final int getRowCount()
    {
        return table.getRowCount();
    }

    public final Selection getTarget()
    {
        return table.getTarget();
    }

    public final boolean hasOutput()
    {
        return table.hasOutput();
    }

    public final boolean isLocal()
    {
        return table.isLocal();
    }

    public final void addListener(Callback listener)
    {
        table.addListener(listener);
    }

    public final boolean isActive()
    {
        return table.isActive();
    }

    public final void removeListener(Callback listener)
    {
        table.removeListener(listener);
    }

    public final void updateConnection(wmt.common.framework.ComponentContext contextID, int port,
                                 boolean connect)
    {
        // beginUpdate is paired with endUpdate in the finally block, so the update ends even when
        // a row operation throws.
        Manager.beginUpdate();
        try
        {
            Integer index = findRow(contextID, port);
            CircuitConnectable remote = null;
            // The context source's value must be a List of CircuitConnectable; the first item with
            // the identical context and a REMOTE circuit type becomes the remote.
            Iterator it = ((List) contextSource.getValue()).iterator();
            
            while (it.hasNext()) {
                CircuitConnectable local = (CircuitConnectable) it.next();
                if (local.getContextId() == contextID && local.getCircuitType() == wmt.common.framework.PortDirection.REMOTE) {
                    remote = local;
                    break;
                }
            }
            
            // A row is added only when connecting, when no row yet exists for this context and
            // port, and when a remote was found. A disconnect removes an existing row, and every
            // other case leaves the table unchanged.
            if (connect && index == null && remote != null)
            {
                int newRow = 0;
                // The new row's values are written at the index equal to the row count taken
                // before addBlankRow.
                newRow = table.getRowCount();
                int nmsPort = 0;
                // Collects the local port numbers already in use; duplicates collapse in the set.
                TreeSet set = new TreeSet();
                for(int idx = 0; idx < table.getRowCount(); idx++)
                    set.add(table.getValue(idx, localPortKey));

                // lowest local port number not yet in use
                for(nmsPort = 1; nmsPort <= set.size(); nmsPort++)
                    if(!set.contains(PositionMap.boxInt(nmsPort)))
                        break;

                // With used ports {1, 2, 4}, the loop stops at 3. With {1, 2, 3}, it runs out at
                // 4, which equals size + 1, so this line keeps that value.
                if(nmsPort > set.size())
                    nmsPort = set.size() + 1;
                // For example, remote port 3 and local port 2 give "Aux port 3 NMS port 2".
                String name = (new StringBuffer()).append("Aux port ").append(port).append(" NMS port ").append(nmsPort).toString();
                table.addBlankRow();
                table.setValue(newRow, localPortKey, PositionMap.boxInt(nmsPort));
                table.setValue(newRow, remoteKey, remote);
                table.setValue(newRow, remotePortKey, PositionMap.boxInt(port));
                table.setValue(newRow, nameKey, name);
            } else
            if(!connect && index != null)
                table.removeRow(index.intValue());
        }
        finally
        {
            Manager.endUpdate();
        }
    }

    /**
     * Scans rows in order and returns the first index whose remote has the identical context (==)
     * and whose remote port matches, or null if none does.
     */
    public final Integer findRow(wmt.common.framework.ComponentContext contextID, int remotePort)
    {
        Instance row = null;
        for(int idx = 0; idx < table.getRowCount(); idx++)
        {
            row = new IndexedTable(table, idx);
            if(((CircuitConnectable)row.get(remoteKey)).getContextId() == contextID && ((Integer)row.get(remotePortKey)).intValue() == remotePort)
                return PositionMap.boxInt(idx);
        }

        return null;
    }

    /**
     * Collects the remote port of every row for this context, in row order; the result is an empty
     * array when there are none.
     */
    public final int[] portsOf(wmt.common.framework.ComponentContext contextID)
    {
        List ints = new ArrayList();
        Instance row = null;
        for(int idx = 0; idx < table.getRowCount(); idx++)
        {
            row = new IndexedTable(table, idx);
            if(((CircuitConnectable)row.get(remoteKey)).getContextId() == contextID)
                ints.add(row.get(remotePortKey));
        }

        int rval[] = new int[ints.size()];
        for(int idx = 0; idx < ints.size(); idx++)
            rval[idx] = ((Integer)ints.get(idx)).intValue();

        return rval;
    }

    /**
     * Returns the row's local port number, not its row index, and throws IllegalArgumentException
     * when the context and port have no row.
     */
    public final int getContextPortIndex(wmt.common.framework.ComponentContext contextID, int remotePort)
    {
        Integer row = findRow(contextID, remotePort);
        if(row != null)
            return ((Integer)table.getValue(row.intValue(), localPortKey)).intValue();
        else
            throw new IllegalArgumentException((new StringBuffer()).append("ContextID ").append(contextID).append(" Port ").append(remotePort).append("is not connected to the NCC").toString());
    }
}
