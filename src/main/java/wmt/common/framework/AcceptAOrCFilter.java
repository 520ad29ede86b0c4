package wmt.common.framework;

/** Accepts the first and third slot types (tributary and wayside). */
final class AcceptAOrCFilter extends Predicate
{
    AcceptAOrCFilter()
    {
    }

    public final boolean matches(SlotType t)
    {
        return t == SlotType.TRIBUTARY || t == SlotType.WAYSIDE;
    }
}
