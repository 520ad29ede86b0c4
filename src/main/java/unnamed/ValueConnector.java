package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One channel of a list of channel rates (bps), seen in units of the rate converter: reads the
 * channel's unit count and writes a new count back into the list.
 */
final class ValueConnector implements Evaluator, ArgumentProcessor
{
    private final int id;
    private final Accessor master;
    private final Accessor slave;

    ValueConnector(int id, Accessor master, Accessor slave)
    {
        this.id = id;
        this.master = master;
        this.slave = slave;
    }

    public Object evaluate(Accessor[] args)
    {
        List rates = (List) master.getValue();
        if (id >= rates.size())
        {
            return null;
        }
        return new DecimalValue(((PriceFormatter) slave.getValue()).toPorts(((Number) rates.get(id)).longValue()));
    }

    public void process(Object target, Accessor[] accessors)
    {
        List rates = new ArrayList((List) master.getValue());
        rates.set(id, Long.valueOf(((PriceFormatter) slave.getValue()).toBps(((Number) target).intValue())));
        master.setValue(rates);
    }
}
