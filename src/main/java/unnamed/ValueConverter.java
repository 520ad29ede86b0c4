package unnamed;

/**
 * Object factory that can also turn a value back into a number.
 */
public interface ValueConverter
    extends ObjectMapper
{

    public abstract Object toNumber(Object obj);

    /** The value a key stands for: another name callers use for create. */
    default Object lookup(Object key) throws Exception
    {
        return create(key);
    }
}
