package unnamed;

/** An EncodedEnum whose class lists its constants in order: each constant's number is its index. */
public abstract class TypesafeEnum extends EncodedEnum
{
    protected TypesafeEnum(String name, int index)
    {
        super(name, index);
    }

    /** Checks that the constants of the class are numbered by their place in the list. */
    protected static void registerValues(TypesafeEnum[] values, Class type)
    {
        for (int i = 0; i < values.length; i++)
        {
            if (values[i].getEncoding() != i || !type.isInstance(values[i]))
            {
                throw new IllegalStateException(type.getName() + " constant " + values[i] + " is not number " + i);
            }
        }
    }
}
