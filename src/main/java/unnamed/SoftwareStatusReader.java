package unnamed;

/**
 * Reads the terminal's software table into a SoftwareStatusService, one row a module; writes the
 * downgrade it asks for: ROLLBACK to the load control of each module that keeps a previous
 * version, one row a request.
 */
public final class SoftwareStatusReader extends TerminalTransaction
{
    static final ColumnInfo NAME = ObjectDefinitions.getInstance().getObject("SOFTWARE_NAME");
    static final ColumnInfo VERSION = ObjectDefinitions.getInstance().getObject("SOFTWARE_VERSION");
    static final ColumnInfo PREVIOUS_VERSION = ObjectDefinitions.getInstance().getObject("SOFTWARE_PREVIOUS_VERSION");
    static final ColumnInfo LOAD_PROGRESS = ObjectDefinitions.getInstance().getObject("SOFTWARE_LOAD_PROGRESS");
    static final ColumnInfo LOAD_CONTROL = ObjectDefinitions.getInstance().getObject("SOFTWARE_LOAD_CONTROL");
    /** Where the module runs: one bit a location (bit 0 the terminal's controller, bit n slot n). */
    static final ColumnInfo LOCATION = ObjectDefinitions.getInstance().getObject("SOFTWARE_LOCATION");
    /** The load control's ROLLBACK command (SoftwareLoadState). */
    static final int ROLLBACK = 4;

    private final SoftwareStatusService model;
    private int[] rollback;
    private int next;

    public SoftwareStatusReader(String name, wmt.common.framework.AddressBearing address, wmt.common.framework.Changeable changeable, SoftwareStatusService model)
    {
        super(name, address, changeable);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected void handleNew(Transaction list)
    {
        setMode(2);
        model.clearRows();
        // The order of the values onObjectsAlt reads.
        list.addEntry(new StringAttribute(getReadInterface(), NAME, 0));
        list.addEntry(new StringAttribute(getReadInterface(), VERSION, 0));
        list.addEntry(new StringAttribute(getReadInterface(), PREVIOUS_VERSION, 0));
        list.addEntry(new IntegerValue(getReadInterface(), LOAD_PROGRESS, 0));
        list.addEntry(new IntegerValue(getReadInterface(), LOAD_CONTROL, 0));
        list.addEntry(new IntegerValue(getReadInterface(), LOCATION, 0));
    }

    protected void onObjectsAlt(Object[] values)
    {
        model.addRow(((ProtocolObject) values[0]).getInstance().getPartValue(0), ((StringAttribute) values[0]).getStringValue(),
                     ((StringAttribute) values[1]).getStringValue(), ((StringAttribute) values[2]).getStringValue(),
                     ((IntegerValue) values[3]).getValue(), ((IntegerValue) values[4]).getValue(), ((IntegerValue) values[5]).getValue());
    }

    /** The end of the table. */
    protected void onTableEnd()
    {
        model.rowsRead();
    }

    protected void handleNormal(Transaction list)
    {
        rollback = model.takeRollbackRows();
        next = 0;
        handleUpdate(list);
    }

    protected void handleUpdate(Transaction list)
    {
        if (next >= rollback.length)
        {
            finish();
            return;
        }
        IntegerValue control = new IntegerValue(getWriteInterface(), LOAD_CONTROL, rollback[next++]);
        control.setIntValue(ROLLBACK);
        list.addEntry(control);
    }

    protected void onStateChanged(boolean written, boolean success)
    {
        model.rowsChanged();
    }
}
