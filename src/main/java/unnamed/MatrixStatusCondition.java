package unnamed;

/**
 * Whether a duplex circuit can still be added in the split circuit model: the channel status is
 * known and the circuit table has a free row.
 */
final class MatrixStatusCondition implements Operation
{
    private final MonitorSettings matrix;
    private final Accessor status;

    MatrixStatusCondition(MonitorSettings matrix, Accessor status)
    {
        this.matrix = matrix;
        this.status = status;
    }

    public OutputTarget[] getOperands()
    {
        return new OutputTarget[] {matrix, status};
    }

    public Object operate()
    {
        return BooleanExpression.toBoolean(status.hasOutput() && matrix.getRowCount() < matrix.getDisplayRowCount());
    }

    public void inverse(Object value)
    {
    }
}
