package unnamed;

/**
 * An encoded value whose code the program does not name.
 */
final class UnknownEncodedValue extends EncodedValue
{
    UnknownEncodedValue(String name, int value)
    {
        super(name, value);
    }
}
