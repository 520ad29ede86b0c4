package unnamed;

/**
 * Joins RowSource and LabeledItem and declares no members of its own.
 */
public interface CombinedSource extends RowSource, LabeledItem {
}
