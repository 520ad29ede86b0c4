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

    /**
     * The switch form: the value of the source put under the selector's current value, or the
     * given value while no source is put under it.
     */
    public Field2(Accessor selector, java.util.List whenNone)
    {
        this(selector, whenNone, new java.util.HashMap());
    }

    private Field2(Accessor selector, final Object whenNone, final java.util.Map cases)
    {
        super(new Accessor[] { selector }, args -> {
            Accessor source = (Accessor) cases.get(args[0].getValue());
            return source == null ? whenNone : source.getValue();
        });
        this.cases = cases;
    }

    private java.util.Map cases;

    /** Puts the source to read while the selector holds the key; its changes are followed. */
    public void put(Object key, Accessor source)
    {
        cases.put(key, source);
        source.addListener(() -> refresh());
    }
}
