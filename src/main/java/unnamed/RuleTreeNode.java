/*
 * Table source for a set of radio columns described by a RadioKey. A ValueTable holds the rows, a
 * ThresholdController built from the key feeds them, and an ItemCollection around the controller
 * keeps the listeners. getValue turns stored codes of enum-typed columns into enum entries, and
 * mergeConfig widens the key with new columns, notify or a shorter delay. loadRows refills the
 * table from a list of row maps. The dirty flag and state are reset whenever the table is reset or
 * the key changes, and copyFrom merges another node's values into this one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RuleTreeNode implements CombinedSource, Describable, PublisherTarget
{
    /**
     * Current key; mergeConfig replaces it with a new key rather than modifying it.
     */
    RadioKey config;
    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * store is built with it.
     */
    final Callback subscription = Manager.getInstance().createCallback(new OneShotAction(this));
    final ValueTable store;
    final ItemCollection wrapper;
    private final Listener sink;
    /**
     * Returned by hasOutput; refresh and a changing mergeConfig clear it, and in copyFrom it stays
     * set only if both nodes had it set.
     */
    boolean dirty;
    Selection state = Selection.NONE;
    private ThresholdController engine;

    private static Class componentType;
    private static boolean assertionsDisabled;
    static {
        Class type;
        if ((type = componentType) == null) {
            type = new RuleTreeNode[0].getClass().getComponentType();
            componentType = type;
        }
        assertionsDisabled = !type.desiredAssertionStatus();
    }

    public RuleTreeNode(RadioKey key, Listener listener, ActionProcessor processor)
    {
        this.store = new ValueTable(this, this.subscription);
        this.sink = listener;
        // config has to be assigned before the controller is built from it, and engine before the
        // wrapper wraps it.
        this.config = key;
        ActionProcessor actionProcessor = processor;
        RuleTreeNode node = this;
        node.engine = new ThresholdController(node.config, new RadioObjectListener(node), actionProcessor);
        this.wrapper = new ItemCollection(this.engine);
    }

    public final Object getValue(int row, ColumnKey column)
    {
        // Keys that are not ColumnInfo serve only the row index column; any other gives null.
        if (!(column instanceof ColumnInfo))
            if (column == ROW_INDEX)
                return this.store.get(row, column);
            else
                return null;
        // Rows past the end give null instead of throwing.
        if (row >= this.store.size())
            return null;
        Object value = this.store.get(row, column);
        ColumnInfo info = (ColumnInfo)column;
        EnumCodec codec;
        // For an enum-typed column a stored DecimalValue is mapped through the codec, and a code
        // the codec does not know gives its invalid entry instead of failing. Null values and
        // plain columns are returned as stored.
        if ((codec = info.getDataType()) != null && value != null)
        {
            int code = ((DecimalValue)value).intValue();
            try
            {
                return codec.getEntry(code);
            }
            catch (UnknownEncodingException e)
            {
                return codec.getInvalidEntry(code);
            }
        } else
        {
            return value;
        }
    }

    public final boolean setValue(int row, ColumnKey column, Object value)
    {
        // Rows have to exist already; writes never add rows and return the store's offer result.
        if (row >= this.store.size())
            throw new ArrayIndexOutOfBoundsException();
        return this.store.offer(row, column, value);
    }

    public final ColumnKey[] getColumns()
    {
        // The row index comes first, followed by the key's column definitions in their order.
        ArrayList keys;
        (keys = new ArrayList<>()).add(ROW_INDEX);
        keys.addAll(Arrays.asList(this.config.getDefs()));
        return (ColumnKey[])keys.toArray(new ColumnKey[0]);
    }

    public final int getRowCount()
    {
        return this.store.size();
    }

    public final String toString()
    {
        StringBuffer text;
        (text = new StringBuffer()).append(ComponentSlot.getSimpleTypeName(getClass()));
        text.append(": ");
        text.append(this.config.getContext());
        text.append(" [");
        ColumnInfo[] columns;
        int count = (columns = this.config.getDefs()).length;
        for (int j = 0; j < count; j++)
        {
            ColumnInfo column = columns[j];
            text.append(column);
            text.append(",");
        }

        text.append("]");
        return text.toString();
    }

    public final Switchable getModel()
    {
        return this.wrapper.getOwner();
    }

    private static Object convertValue(ColumnKey column, Object value)
    {
        EnumCodec codec;
        // Same mapping as getValue, but it accepts any Number and needs no node, so loadRows can
        // use it.
        if ((column) instanceof ColumnInfo && (codec = ((ColumnInfo) (column)).getDataType()) != null && (value) instanceof Number)
        {
            int code = ((Number)value).intValue();
            try
            {
                return codec.getEntry(code);
            }
            catch (UnknownEncodingException e)
            {
                return codec.getInvalidEntry(code);
            }
        } else
        {
            return value;
        }
    }

    public final boolean isLocal()
    {
        return this.store.hasEnabled();
    }

    public final Selection getTarget()
    {
        return this.state;
    }

    public final void setListener(SessionHandler handler)
    {
        this.store.visitEnabled(handler, this.config);
    }

    public final void refresh()
    {
        // endUpdate runs in finally, so the update is closed even if reset throws.
        Manager.beginUpdate();
        try
        {
            this.dirty = false;
            this.state = Selection.NONE;
            this.store.reset();
        }
        finally
        {
            Manager.endUpdate();
        }
    }

    public final void addListener(Callback c)
    {
        this.wrapper.add(c);
    }

    public final void removeListener(Callback c)
    {
        this.wrapper.remove(c);
    }

    public final void addAction(Callback c)
    {
        this.wrapper.setCurrent(c);
    }

    public final boolean isReady()
    {
        if (!this.config.isPersistent())
            return true;
        else
            return false;
    }

    public final boolean isActive()
    {
        return this.wrapper.hasItems();
    }

    public final boolean hasOutput()
    {
        return this.dirty;
    }

    public final boolean mergeConfig(RadioKey key)
    {
        // Both keys have to share persistence and context; only the column set, notify flag and
        // delay can change.
        Set set = new HashSet<>(Arrays.asList(key.getDefs()));
        Set existing = new HashSet<>(Arrays.asList(this.config.getDefs()));
        if (!assertionsDisabled && key.isPersistent() != this.config.isPersistent())
            throw new AssertionError();
        if (!assertionsDisabled && !key.getContext().equals(this.config.getContext()))
            throw new AssertionError();
        // i is 1 when key brings a column not already present.
        int i = !existing.containsAll(set)?1:0;
        // Notify stays on once either key has it.
        boolean flag = this.config.isNotify() || key.isNotify();
        RadioKey current = this.config;
        // If only one key has a delay, that delay is used; if both do, the smaller wins, so 500
        // and 200 give 200; if neither does, the current delay is kept.
        int j = current.getDelay();
        if (current.hasNoDelay() && !key.hasNoDelay())
            j = key.getDelay();
        if (!key.hasNoDelay() && !current.hasNoDelay())
            j = Math.min(key.getDelay(), current.getDelay());
        int k = j;
        // With no new column, the same delay and the same notify, false is returned and nothing is
        // rebuilt.
        if (i == 0 && k == this.config.getDelay() && flag == this.config.isNotify())
        {
            return false;
        } else
        {
            existing.addAll(set);
            ColumnInfo[] merged = (ColumnInfo[])existing.toArray(new ColumnInfo[0]);
            // The new key holds the union of old and new columns, in HashSet iteration order
            // rather than the original order.
            this.config = RadioKey.create(this.config.getContext(), merged, k, flag, this.config.isPersistent());
            this.dirty = false;
            this.state = Selection.NONE;
            // The controller receives the incoming key's columns, not the merged set.
            this.engine.setColumns((ColumnInfo[])set.toArray(new ColumnInfo[set.size()]));
            return true;
        }
    }

    public final void setLabel(String s)
    {
        this.sink.handleColumns(this.config.getContext(), this.config.getDefs(), s);
    }

    public final String getDescription()
    {
        StringBuffer text = new StringBuffer();
        // With notify, delay 100 and columns a and b, the text is "notify 100 a b".
        if (this.config.isNotify())
            text.append("notify ");
        if (!this.config.hasNoDelay())
            text.append(this.config.getDelay());
        ColumnInfo[] columns;
        int j = (columns = this.config.getDefs()).length;
        for (int k = 0; k < j; k++)
        {
            ColumnInfo column = columns[k];
            text.append(" ");
            text.append(column.getName());
        }

        return text.toString();
    }

    public final Object[] getChildren()
    {
        ArrayList lines = new ArrayList<>();
        for (int i = 0; i < getRowCount(); i++)
        {
            StringBuffer text;
            (text = new StringBuffer()).append((new StringBuffer()).append(getValue(i, ROW_INDEX).toString()).append(": ").toString());
            ColumnInfo[] columns;
            int k = (columns = this.config.getDefs()).length;
            for (int l = 0; l < k; l++)
            {
                ColumnInfo column = columns[l];
                text.append(" ");
                text.append(getValue(i, column));
            }

            lines.add(text.toString());
        }

        return lines.toArray();
    }

    public final void copyFrom(RuleTreeNode other)
    {
        // Output survives only if both nodes had it. States combine through Selection.merge, and
        // each row map gets the other's entries, which override equal keys. Rows are walked up to
        // this store's size, so other needs at least as many rows.
        this.dirty = this.dirty && other.dirty;
        this.state = this.state.merge(other.state);
        for (int i = 0; i < this.store.size(); i++)
            ((Map)this.store.levels.get(i)).putAll((Map)other.store.levels.get(i));

    }

    public final boolean isClosed()
    {
        return this.config.isLegacy();
    }

    // Fills the table from the given rows, then re-stores every value with enum codes converted.
    static void loadRows(RuleTreeNode node, List rows)
    {
        // Rows are cleared first; each map is then stored under its ROW_INDEX value with enum
        // codes converted.
        node.store.clearRows();
        for (Map row : (List<Map>) rows)
        {
            VersionNumber index = (VersionNumber) row.get(RowSource.ROW_INDEX);
            for (ColumnKey column : (Set<ColumnKey>) row.keySet())
            {
                node.store.store(index, column, convertValue(column, row.get(column)));
            }
        }
        // The second pass also feeds every stored value through offer. convertValue only maps
        // Numbers, so entries the first pass produced pass through unchanged unless they are
        // Numbers themselves.
        for (int i = 0; i < node.store.size(); i++)
        {
            Map row = node.store.snapshot(i);
            for (ColumnKey column : (Set<ColumnKey>) row.keySet())
            {
                node.store.offer(i, column, convertValue(column, row.get(column)));
            }
        }
    }

    // True for the row index key or any of the given columns (compared by identity).
    static boolean isTracked(Object key, ColumnInfo[] columns)
    {
        // Identity comparison means an equal but distinct column object does not count as tracked.
        if (key == RowSource.ROW_INDEX)
            return true;
        for (int i = 0; i < columns.length; i++)
        {
            if (columns[i] == key)
                return true;
        }
        return false;
    }

}
