package unnamed;

/**
 * Checks a predicate against a list of objects.
 *
 */
final class IndexPredicate implements ObjectPredicate {

	private ObjectFilter predicate;
	private OutputTarget converter;
	private ValueNode source;
	
	/**
	 * Creates the index predicate.
	 * 
	 * @param source the list
	 * @param p the predicate
	 * @param converter the value converter
	 */
	IndexPredicate(ValueNode source, ObjectFilter p, OutputTarget converter) {
		this.source = source;
		this.predicate = p;
		this.converter = converter;
	}
	
	/**
	 * The index must be an Integer. A null list value trips the assert when assertions are on, and
	 * otherwise just does not match.
	 */
	public final boolean applies(Object index) {
		int idx = ((Integer) index).intValue();
		Object listValue = source.model.getValue(idx, source.label);
		if (listValue == null) {
			assert false;
			return false;
		}
		return predicate.accept(listValue);
	}
}
