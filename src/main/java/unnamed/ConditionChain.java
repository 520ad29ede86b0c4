package unnamed;

/**
 * The rate among its conditions (a number) while every other one is a true flag; else none (0).
 */
final class ConditionChain extends CompositeValue
{
    ConditionChain(Accessor... conditions)
    {
        super(conditions, new AllTrue());
    }

    private static final class AllTrue implements Evaluator
    {
        public Object evaluate(Accessor[] args)
        {
            Object rate = DecimalValue.ZERO;
            for (int i = 0; i < args.length; i++)
            {
                Object v = args[i].getValue();
                if (v instanceof DecimalValue)
                {
                    rate = v;
                }
                else if (!Boolean.TRUE.equals(v))
                {
                    return DecimalValue.ZERO;
                }
            }
            return rate;
        }
    }
}
