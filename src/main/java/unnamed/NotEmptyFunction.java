/*
 * Evaluates to the boolean form, through BooleanExpression.toBoolean, of whether the source's
 * current list has any elements; a null list throws NullPointerException.
 */
package unnamed;

import java.util.List;

final class NotEmptyFunction implements Evaluator
{
    private Accessor source;

    NotEmptyFunction(Accessor source)
    {
        this.source = source;
    }

    public final Object evaluate(Accessor[] variableValues)
    {
        List in = (List) source.getValue();

        return BooleanExpression.toBoolean(!in.isEmpty());
    }
}
