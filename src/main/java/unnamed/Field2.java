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
        this(selector, whenNone, new Cases());
    }

    private Field2(Accessor selector, final Object whenNone, final Cases cases)
    {
        super(new Accessor[] { selector, cases }, args -> {
            Accessor source = (Accessor) cases.map.get(args[0].getValue());
            return source == null ? whenNone : source.getValue();
        });
        this.cases = cases;
    }

    private Cases cases;

    /** Puts the source to read while the selector holds the key; its changes are followed while this value is listened to. */
    public void put(Object key, Accessor source)
    {
        cases.put(key, source);
    }

    /**
     * The sources put under the keys, as one child that always has its value: they are listened to only while
     * this value is, through a PublishedValue over them (a listener put on them for good kept every switch value
     * made, such as each panel model a strategy key builds on a Refresh, and all it reads, reachable from the
     * terminal's values).
     */
    private static final class Cases implements Accessor
    {
        final java.util.Map map = new java.util.HashMap();
        private final PublishedValue events = new PublishedValue();

        void put(Object key, Accessor source)
        {
            map.put(key, source);
            events.setSources((ChangeNotifier[]) map.values().toArray(new ChangeNotifier[0]));
        }

        public void addListener(Callback listener) { events.addListener(listener); }
        public void removeListener(Callback listener) { events.removeListener(listener); }
        public boolean isActive() { return events.isActive(); }
        public boolean hasOutput() { return true; }
        public boolean isLocal() { return false; }
        public Selection getTarget() { return Selection.NONE; }
        public Object getValue() { return map; }
        public boolean setValue(Object value) { return false; }
    }
}
