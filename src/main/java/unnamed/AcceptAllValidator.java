/*
 * A TextValidator that returns true for any input, null included, since the argument is never
 * read.
 */
package unnamed;

public final class AcceptAllValidator
    extends TextValidator
{

    public AcceptAllValidator()
    {
    }

    public final boolean validate(String s)
    {
        return true;
    }

    public final String getName()
    {
        return "";
    }
}
