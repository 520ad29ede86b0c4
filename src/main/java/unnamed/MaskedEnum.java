package unnamed;

/**
 * Base of enumerations whose constants each own one value of a bit field in a status word: a
 * constant is found by masking the word and comparing the result with the constants' values.
 */
public abstract class MaskedEnum extends IntEnum
{
    protected MaskedEnum(String name, int value)
    {
        super(name, value);
    }

    /** The constant's value within the bit field. */
    public final int getValue()
    {
        return getId();
    }

    // Other names the callers use for getValue.
    public final int getMask()
    {
        return getId();
    }

    public final int getCode()
    {
        return getId();
    }
}
