package unnamed;

/**
 * Two-way operation. Reading scales the operand's decimal by the factor 10 to the power
 * scaleFactor, and writing multiplies the output by the same factor and stores it in
 * the operand.
 */
public class ScaledValueOperation implements Operation
{
    private DecimalValue scale;
    private Accessor operand;

    public ScaledValueOperation(Accessor operand, int scaleFactor)
    {
        this.operand= operand;
        new DecimalValue(scaleFactor);
        scale= new DecimalValue(Arith.power(Arith.valueOf(10), scaleFactor));
    }

    public final OutputTarget[] getOperands() { return new OutputTarget[] { operand }; }

    public final void inverse(Object outputValue)
    {
        DecimalValue value= (DecimalValue)outputValue;
        operand.setValue(value.multiply(scale));
    }

    public final Object operate()
    {
        DecimalValue value= (DecimalValue)operand.getValue();
        return value.scale(scale);
    }

    /**
     * Wraps the model in NonEmptyCheck and combines it with the model. No ScaledValueOperation is
     * built here.
     */
    public static Accessor create(RowSource model)
    {
        Evaluator left= new NonEmptyCheck(model);
        return new CompositeValue(left, model);
    }

    public ScaledValueOperation(){}
}
