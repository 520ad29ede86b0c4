/*
 * Acts as a callback that refreshes a selector's group. It also supplies static factories that
 * wrap a row source and a column key in a function-backed Accessor.
 */
package unnamed;

public class ModelBinding2 implements Callback
{
    private DelegatingSelector model;

    ModelBinding2(DelegatingSelector aModel)
    {
        this.model = aModel;
    }

    /**
     * Refreshes the group held by the selector given at construction.
     */
    public final void run()
    {
        model.group.refresh();
    }

	public static Accessor createBinding(RowSource model, ColumnKey key)
    {
        final OperandCollector function = new OperandCollector(model, key);
        return new CompositeValue(function, model);
    }

	public static Accessor createIndexedBinding(RowSource model, ColumnKey key, Object arg)
	{
        final FirstOrDefaultFunction function = new FirstOrDefaultFunction(model, null, key);
        return new CompositeValue(function, model);
	}

	public static Accessor createCheckedBinding(RowSource model, ColumnKey key, Object arg)
	{
        final LastOrDefaultFunction function = new LastOrDefaultFunction(model, null, key);
        return new CompositeValue(function, model);
	}

	/**
	 * Here items, index, key and arg all go into one ReduceOperation, which is wrapped as a
	 * TreeNodeWrapper rather than a CompositeValue.
	 */
	public static Accessor createPairedBinding(RowSource model, final ColumnKey key, Object arg,
			ColumnKey index, final Object items)
	{
        ReduceOperation reduction = new ReduceOperation(model, 
                items, index, key, arg);
        return new TreeNodeWrapper(reduction);
	}

	public ModelBinding2() 
	{
	}

}
