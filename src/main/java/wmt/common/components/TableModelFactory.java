package wmt.common.components;

public final class TableModelFactory
{
    /**
     * Each call wraps the model in a new OuterTableModel.
     */
    public synchronized static ModelDelegate create(CellAccessor model)
    {
    	return new OuterTableModel(model);
    }

    private TableModelFactory()
    {}
}
