package unnamed;

/**
 * True while every one of its conditions is: a non-zero number and a true flag count as true.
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
            for (int i = 0; i < args.length; i++)
            {
                Object v = args[i].getValue();
                if (v instanceof DecimalValue ? ((DecimalValue) v).intValue() == 0 : !Boolean.TRUE.equals(v))
                {
                    return Boolean.FALSE;
                }
            }
            return Boolean.TRUE;
        }
    }
}
