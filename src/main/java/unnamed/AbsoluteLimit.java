package unnamed;

import java.util.Map;

/**
 * Sizes limited to what the backplane can carry: no kind keeps more ports than the primary cost
 * of the scope's flows allows.
 */
final class AbsoluteLimit implements Evaluator
{
    private final Accessor sizes;
    private final Accessor flows;

    AbsoluteLimit(Accessor sizes, Accessor flows)
    {
        this.sizes = sizes;
        this.flows = flows;
    }

    public Object evaluate(Accessor[] operands)
    {
        TypeSizeMap tsm = (TypeSizeMap) sizes.getValue();
        int limit = ((DecimalValue) ((Map) flows.getValue()).get(Attributes2.PRIMARY_COST)).intValue();
        TypeSizeMap result = tsm;
        for (Object kind : tsm.getConnectionTypes())
        {
            if (tsm.getPortCount((MediaKind) kind) > limit)
            {
                result = result.setPortCount(limit, new MediaKind[] {(MediaKind) kind});
            }
        }
        return result;
    }
}
