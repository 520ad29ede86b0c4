/*
 * Bundles static collection helpers with an Evaluator that reads the value of each operand it was
 * built with and wraps those values, in operand order, in a CompositeFilter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Converts an operand list into a list composed of each operand's value
 */
public class OperandList implements Evaluator
{
    private Accessor operands[];

    OperandList(Accessor operands[])
    {
        this.operands = operands;
    }

    public final Object evaluate(Accessor childValues[])
    {
        List values = new ArrayList();

        // Values come from the operands given to the constructor, not from the childValues
        // argument.
        for (Accessor item : operands)
        {
            values.add(item.getValue());
        }

        return new CompositeFilter(values);
    }

    public OperandList()
    {
        super();
    }

    public static Object getOrPut(Map table, Object key, Object defaultValue)
    {
        Object value = table.get(key);

        // A key mapped to null counts as missing and is overwritten with the default.
        if(value == null)
        {
            table.put(key, defaultValue);
            value = defaultValue;
        }

        return value;
    }

    public static boolean containsAny(Collection lhs, Collection rhs)
    {
        // Stops at the first element of rhs found in lhs; an empty rhs gives false.
        for(Object item : rhs)
        {
            if(lhs.contains(item))
            {
                return true;
            }
        }

        return false;
    }

    public static int sum(Collection values)
    {
        int sum = 0;

        // A null collection sums to 0; each element is unboxed as an Integer, and the total wraps
        // on int overflow.
        if(values != null)
        {
            for(Integer value : (Collection<Integer>)values)
            {
                sum += value;
            }
        }

        return sum;
    }

    public static Accessor createMapped(Object directory,
                                        Accessor key,
                                        Object nullValue)
    {
        return new CompositeValue(new MapLookup(key, directory, nullValue), new Accessor[]{key});
    }

    public static Object[] concat(Object[] nestedArrays, Object... source)
    {
        ArrayList results = new ArrayList(Arrays.asList(nestedArrays));

        results.addAll(Arrays.asList(source));
        // The result keeps the runtime component type of nestedArrays; {a} with b and c gives {a,
        // b, c}.
        return (Object[])results.toArray(nestedArrays);
    }

    public static boolean containsIdentical(List items, Object assignable)
    {
        for (Object item : items)
        {
            // Matches by reference only, so an equal but distinct object is not found.
            if (item == assignable)
            {
                return true;
            }
        }

        return false;
    }
}
