package unnamed;

/**
 * Chooses between two values by a condition: the second accessor's value while the condition
 * holds, else the third's. Writes go through ConditionalValue.
 */
public class Field2 extends CompositeValue
{
    private static final ConditionalValue CHOOSER = new ConditionalValue();

    public Field2(Accessor condition, Accessor whenTrue, Accessor whenFalse)
    {
        super(new Accessor[] { condition, whenTrue, whenFalse }, CHOOSER, CHOOSER);
    }

    public Field2(Accessor condition, Accessor whenTrue, Object whenFalse)
    {
        this(condition, whenTrue, new ConstantValue(whenFalse));
    }

    /** The name only labels the value for a reader of the code. */
    public Field2(String name, Accessor condition, Accessor whenTrue, Accessor whenFalse)
    {
        this(condition, whenTrue, whenFalse);
    }
}
