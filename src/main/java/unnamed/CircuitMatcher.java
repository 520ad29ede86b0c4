/*
 * Brings a table's circuit rows into line with the ports in a port map, so that the east and the
 * west terminal each end up in one row pairing them with their end. pairAllCircuits finds each
 * terminal and its end by category and direction. pairPorts then reads the current rows to decide
 * whether a rebuild is needed, and buildPairRows rewrites or appends a single row and collects the
 * other affected row indices. All removals wait until both directions are done and run from the
 * highest index down. setupRows wires the six sources to one shared listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import wmt.common.framework.PortDirection;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.VcSet;

public final class CircuitMatcher
{

    public CircuitMatcher(SelectableSource statusSource, Accessor unitSource, ProtectionManager protectionSource, MonitorSettings table, Accessor portMap, Accessor configSource)
    {
        this.portMap = portMap;
        this.configSource = configSource;
        this.unitSource = unitSource;
        this.statusSource = statusSource;
        this.protectionSource = protectionSource;
        this.table = table;
    }

    public final void setupRows()
    {
        // One CircuitListener is shared by every source, so a change in any of them reaches the
        // same listener; only the table's entry wraps it in a ChangeTrackingAction.
        PublishedValue model = new PublishedValue();
        CircuitListener listener = new CircuitListener(this, model);
        ArrayList arraylist = new ArrayList();
        arraylist.add(new KeyPair(portMap, listener));
        arraylist.add(new KeyPair(unitSource, listener));
        arraylist.add(new KeyPair(configSource, listener));
        arraylist.add(new KeyPair(statusSource, listener));
        arraylist.add(new KeyPair(protectionSource, listener));
        arraylist.add(new KeyPair(table, new ChangeTrackingAction(table, listener)));
        model.setSourceList(arraylist);
        model.addListener(new NoOpTask());
    }

    /**
     * Returns the first key, in the map's iteration order, that is a radio access card or a link
     * running in the given direction, or null when none matches.
     */
    private CircuitConnectable findTerminal(PortDirection direction)
    {
        for(Object key : ((Map)portMap.getValue()).keySet())
        {
            CircuitConnectable terminal = (CircuitConnectable)key;
            ComponentType category;
            if(((category = terminal.getCategory()).isRadioAccessCard() || category.isLink()) && terminal.getCircuitType() == direction)
                return terminal;
        }

        return null;
    }

    /**
     * The auxiliary end found here is paired with the east terminal, and the data tributary end
     * below with the west one; each returns null when none matches.
     */
    private CircuitConnectable findEastEnd()
    {
        for(Object key : ((Map)portMap.getValue()).keySet())
        {
            CircuitConnectable terminal = (CircuitConnectable)key;
            if(terminal.getCategory().isAuxiliary() && terminal.getCircuitType() == PortDirection.EAST)
                return terminal;
        }

        return null;
    }

    private CircuitConnectable findWestEnd()
    {
        for(Object key : ((Map)portMap.getValue()).keySet())
        {
            CircuitConnectable terminal = (CircuitConnectable)key;
            if(terminal.getCategory().isDataTributary() && terminal.getCircuitType() == PortDirection.WEST)
                return terminal;
        }

        return null;
    }

    public final void pairAllCircuits()
    {
        ArrayList arraylist = new ArrayList();
        arraylist.addAll(pairPorts(findTerminal(PortDirection.EAST), findEastEnd()));
        arraylist.addAll(pairPorts(findTerminal(PortDirection.WEST), findWestEnd()));
        // Removing from the highest index down keeps the lower indices still waiting valid;
        // removing upward would shift them and delete the wrong rows.
        Collections.sort(arraylist);
        for(int i = arraylist.size() - 1; i >= 0; i--)
        {
            Integer integer = (Integer)arraylist.get(i);
            table.removeRow(integer.intValue());
        }

    }

    /**
     * Returns the row indices to remove; an empty list means either nothing applies or the rows
     * already match the port sizes.
     */
    private List pairPorts(CircuitConnectable terminal, CircuitConnectable end)
    {
        // A missing terminal or end, or a selected state that does not allow this direction,
        // leaves the table untouched.
        if(terminal == null || end == null || ((ModelEntry)statusSource.getSelection()).getState().allowsType(terminal.getCircuitType()) == false)
            return new ArrayList();
        ConnectionSize terminalSize = (ConnectionSize)((Map)portMap.getValue()).get(terminal);
        ConnectionSize endSize = (ConnectionSize)((Map)portMap.getValue()).get(end);
        if(terminalSize == null || endSize == null || terminalSize.getPortCount() == 0)
            return new ArrayList();
        PortDirection direction = terminal.getCircuitType();
        // This is the starting base name; each row below that holds both ports replaces it with
        // its own name.
        String s = CircuitName.getDefaultName(direction, 0);
        int j = Math.min(terminalSize.getPortCount(), endSize.getPortCount());
        // Offset of the terminal ports and number of circuits to pair
        int l = direction == PortDirection.WEST && isHotStandbyNonProtected(protectionSource, statusSource) && configSource.getValue() == UnitExpansionMode.SECONDARY_UNIT ? j / 2 : 0;
        // With 8 terminal ports and 6 end ports, j is 6. In west hot standby non-protected mode, 3
        // circuits are paired, on terminal ports 4..6 of a secondary unit or 1..3 otherwise,
        // always against end ports 1..3.
        int i = direction == PortDirection.WEST && isHotStandbyNonProtected(protectionSource, statusSource) ? j / 2 : j;
        // Maps each end port already used by a row to its reserved circuit name, in ascending port
        // order.
        TreeMap treemap = new TreeMap();
        boolean mismatch = false;
        // mismatch carries over from row to row. It marks a rebuild when a row holds only one of the
        // two ports, has errors, overlaps an earlier end range, or has a terminal range that is
        // not aligned with its end range.
        for(int k = 0; k < table.getRowCount(); k++)
        {
            IntRange terminalRange = findSlot(terminal, k);
            IntRange endRange = findSlot(end, k);
            if(terminalRange == null || endRange == null)
            {
                if(endRange != null || terminalRange != null)
                    mismatch = true;
                continue;
            }
            CircuitName circuitName = (CircuitName)table.getValueAt(k, ChannelModel2.nameKey);
            s = circuitName.getName();
            boolean faulty = mismatch || !((VcSet)table.getValueAt(k, ChannelModel2.validKey)).isEmpty();
            // reserveRange runs before faulty is checked, so a faulty row's ports are still
            // reserved.
            boolean conflict = !reserveRange(treemap, circuitName, endRange) || faulty;
            // With l = 3, an end range of 1..3 needs a terminal range of 4..6 to count as aligned.
            boolean misaligned = !conflict && (terminalRange.getMin() != endRange.getMin() + l || terminalRange.getSize() != endRange.getSize());
            mismatch = conflict | misaligned;
        }

        // A rebuild is also needed when the reserved port count differs from the number of
        // circuits, or when the lowest reserved port is not 1.
        boolean rebuild = mismatch || treemap.size() != i;
        if(!rebuild && i > 0)
            rebuild = ((Integer)treemap.firstKey()).intValue() != 1;
        if(rebuild)
            return buildPairRows(s, treemap, terminal, end, i, l);
        else
            return new ArrayList();
    }

    /**
     * Turns the first row holding both ports into the wanted row, or appends one if no such row
     * exists. It returns every other row holding one or both ports. With zero circuits, all such
     * rows are returned and nothing is written.
     */
    private List buildPairRows(String s, SortedMap sortedmap, CircuitConnectable terminal, CircuitConnectable end, int i, int j)
    {
        boolean flag = i == 0;
        ArrayList arraylist = new ArrayList();
        for(int k = 0; k < table.getRowCount(); k++)
        {
            IntRange terminalRange = findSlot(terminal, k);
            IntRange endRange = findSlot(end, k);
            if(terminalRange == null || endRange == null)
            {
                if(endRange != null || terminalRange != null)
                    arraylist.add(Boxing.boxInt(k));
                continue;
            }
            if(flag)
            {
                arraylist.add(Boxing.boxInt(k));
                continue;
            }
            flag = true;
            createCircuitRow(s, sortedmap, terminal, end, i, j).setRow(table, k);
        }

        if(!flag)
        {
            table.getRowCount();
            table.addRow(createCircuitRow(s, sortedmap, terminal, end, i, j));
        }
        return arraylist;
    }

    private Record createCircuitRow(String s, SortedMap sortedmap, CircuitConnectable terminal, CircuitConnectable end, int i, int j)
    {
        HashSet hashset = new HashSet(sortedmap.values());
        int k = 1;
        ArrayList arraylist = new ArrayList();
        for(int l = 1; l <= i; l++)
            if(sortedmap.containsKey(Boxing.boxInt(l)))
            {
                arraylist.add(sortedmap.get(Boxing.boxInt(l)));
            } else
            {
                // k never resets, so each new default name differs from the reserved names and
                // from the earlier generated ones.
                for(;hashset.contains(CircuitName.getDefaultCircuitName(s, k)); k++);
                hashset.add(CircuitName.getDefaultCircuitName(s, k));
                arraylist.add(CircuitName.getDefaultCircuitName(s, k));
            }

        CircuitName circuitName = new CircuitName(s, arraylist);
        // The new row has an empty VcSet, meaning no errors are recorded for it.
        return CircuitModel.newRow(terminal, new IntRange(j + 1, j + i), end, new IntRange(1, i), circuitName, terminal.createCircuit((CircuitType)unitSource.getValue()), new VcSet());
    }

    /**
     * Keeps the earlier name for any port already taken and continues past a clash, so the
     * remaining ports are still reserved; returns false if any port clashed.
     */
    private static boolean reserveRange(SortedMap sortedmap, CircuitName name, IntRange range)
    {
        boolean flag = true;
        for(int i = 0; i <= range.getSize(); i++)
        {
            int j = i + range.getMin();
            if(sortedmap.containsKey(Boxing.boxInt(j)))
                flag = false;
            else
                sortedmap.put(Boxing.boxInt(j), name.getCircuitName(i));
        }

        return flag;
    }

    /**
     * Returns the range of the first connector spec whose terminal in row i shares the circuit
     * type and context id, or null.
     */
    private IntRange findSlot(CircuitConnectable terminal, int i)
    {
        BindingPair specs[];
        int k = (specs = CircuitModel.connectorSpecs).length;
        for(int j = 0; j < k; j++)
        {
            BindingPair spec = specs[j];
            CircuitConnectable other = (CircuitConnectable)table.getValueAt(i, spec.terminalKey);
            if(other.getCircuitType() == terminal.getCircuitType() && other.getContextId() == terminal.getContextId())
                return (IntRange)table.getValueAt(i, spec.rangeKey);
        }

        return null;
    }

    public static boolean isHotStandbyNonProtected(ProtectionManager protectionManager, SelectableSource source)
    {
        if(((ModelEntry)source.getSelection()).getState() != PortRule.HOT_STANDBY)
            return false;
        return protectionManager.getUnitProtection() == ProtectionType.IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY;
    }

    private final Accessor portMap;
    private final SelectableSource statusSource;
    private final MonitorSettings table;
    private final ProtectionManager protectionSource;
    private final Accessor configSource;
    private final Accessor unitSource;
}
