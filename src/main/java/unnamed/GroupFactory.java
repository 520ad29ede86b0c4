package unnamed;

final class GroupFactory extends FactoryBase
{
    /**
     * Creates a GroupMode for the given name and code.
     */
    public final EncodedEnum create(String s, int i)
    {
        return new GroupMode(s, i);
    }
}
