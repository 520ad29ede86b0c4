package unnamed;

/**
 * The cells of a link aggregation's member rows: each member a row of its own from the first row
 * on, in the model's order, its label in the label column and its field in the field column.
 */
final class GridCellLayout implements CellLayout {
    private final Model model;
    private final int labelColumn;
    private final int fieldColumn;
    private final int firstRow;

    GridCellLayout(Model model, int labelColumn, int fieldColumn, int firstRow) {
        this.model = model;
        this.labelColumn = labelColumn;
        this.fieldColumn = fieldColumn;
        this.firstRow = firstRow;
    }

    public IntPair labelCell(Object member) {
        return new IntPair(labelColumn, rowOf(member));
    }

    public IntPair fieldCell(Object member) {
        return new IntPair(fieldColumn, rowOf(member));
    }

    private int rowOf(Object member) {
        AggregationMember[] members = model.getMembers();
        for (int i = 0; i < members.length; i++) {
            if (members[i] == member) {
                return firstRow + i;
            }
        }
        throw new IllegalArgumentException("not a member: " + member);
    }
}
