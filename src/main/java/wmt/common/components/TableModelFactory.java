package wmt.common.components;

public final class TableModelFactory
{
    /**
     * Each call wraps the model in a new OuterTableModel.
     */
    public synchronized static ModelDelegate create(CellAccessor model)
    {
    	ModelDelegate tm = new OuterTableModel(model);
        return tm;
    }

    private TableModelFactory()
    {}
}
