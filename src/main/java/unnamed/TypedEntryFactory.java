/*
 * Creates a LinkRole from context and ordinal, always passing true third.
 */
package unnamed;

final class TypedEntryFactory extends UnknownValueFactory
{
    public final EncodedEnum create(final String context, final int ordinal)
    {
        return new LinkRole(context, ordinal, true);
    }
}
