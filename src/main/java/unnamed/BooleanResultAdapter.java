package unnamed;

/*
    Converts a LinkRole into a Boolean value that is true when the link role is
    LinkRole.MASTER and false when it is not
 */
final class BooleanResultAdapter implements ObjectMapper
{
    public final Object create(Object args)
    {
        // Compared by identity; a null role gives false.
        return BooleanExpression.toBoolean((LinkRole)args==LinkRole.MASTER);
    }
}
