/*
 * Looks up a pattern by name through Localizer and formats it with the string form of each
 * operand's value, in operand order; a null value fails at toString.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Formats the operand values with a looked-up pattern
 */
final class StringArrayFunction implements Evaluator
{
    private String name;


    StringArrayFunction(String name)
    {
        this.name = name;
    }

    public final Object evaluate(Accessor operands[])
    {
        ArrayList strings = new ArrayList();

        for (Accessor item : operands)
        {
            strings.add(item.getValue().toString());
        }

        return Localizer.format(Localizer.lookup(name), (String[])strings.toArray(new String[0]));
    }
}
