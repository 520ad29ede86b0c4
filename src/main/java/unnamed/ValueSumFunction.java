/*
 * Evaluator that treats item i of a source as a map, adds the DecimalValue entries under the
 * configured keys, and multiplies the sum by a weight that is 1.0 unless given. Keys missing from
 * the map add nothing.
 */
package unnamed;

import java.util.Map;

public final class ValueSumFunction
    implements Evaluator2
{
    private final Object keys[];
    private final double weight;

    public ValueSumFunction(Object key, double weight)
    {
        this(new Object[] {
            key
        }, weight);
    }

    public ValueSumFunction(Object key)
    {
        this(new Object[] {
            key
        });
    }

    public ValueSumFunction(Object keys[])
    {
        this(keys, 1.0D);
    }

    private ValueSumFunction(Object keys[], double weight)
    {
        this.weight = weight;
        this.keys = keys;
    }

    public final double evaluate(ItemSource source, int i)
    {
        Map map = (Map)source.getItem(i);
        DecimalValue sum = new DecimalValue(0.0D);
        for (int j = 0; j < keys.length; j++)
        {
            DecimalValue entry;
            if ((entry = (DecimalValue)map.get(keys[j])) != null)
                sum = sum.add(entry);
        }

        // For example, keys a and b with entries 2 and 3 and weight 0.5 give 2.5.
        return sum.doubleValue() * weight;
    }

    public final Integrator getIntegrator()
    {
        // Each call returns a new RangeSummer.
        return new RangeSummer();
    }
}
