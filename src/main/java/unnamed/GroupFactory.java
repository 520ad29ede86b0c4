package unnamed;

final class GroupFactory extends UnknownValueFactory
{
    /**
     * Creates a group mode, a plain coded value, for the given name and code.
     */
    public final EncodedEnum create(String s, int i)
    {
        return new PlainEncodedEnum(s, i);
    }
}
