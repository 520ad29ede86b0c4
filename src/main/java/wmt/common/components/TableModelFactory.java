package wmt.common.components;

public final class TableModelFactory
{
    /**
     * Each call wraps the model in a new DefaultPropertyTable.
     */
    public synchronized static PropertyTable create(PropertyModel model)
    {
    	PropertyTable tm = new DefaultPropertyTable(model);
        return tm;
    }

    private TableModelFactory()
    {}
}
