/*
 * Treats an indexed list as one value: reads return element 0, or null when it is empty, and
 * writes set every element to the same content.
 */
package unnamed;

final class ListBackedValue implements ArgumentProcessor, Evaluator
{
	private final IndexedSource list;
	
	public ListBackedValue(IndexedSource list)
	{
		this.list = list;
	}
	
	public final Object evaluate(Accessor[] deps)
	{
		if (list.getSize() > 0)
			return list.getValue(0);
		
		return null;
	}

	public final void process(Object content, Accessor[] deps)
	{
		for (int i = 0; i < list.getSize(); i++)
			list.setValue(i, content);
	}
}
