package unnamed;

final class GroupFactory extends FactoryBase
{
    /**
     * Creates a GroupMode for the given name and code.
     */
    public final Mode create(String s, int i)
    {
        return new GroupMode(s, i);
    }
}
