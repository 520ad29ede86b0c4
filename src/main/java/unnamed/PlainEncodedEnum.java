package unnamed;

/**
 * A coded value with no named constants of its own: each code is only its name and number.
 */
final class PlainEncodedEnum extends EncodedEnum
{
    PlainEncodedEnum(String name, int code)
    {
        super(name, code);
    }
}
