package unnamed;

/**
 * ControlPanelSet's root flag: the bridge is the root bridge while the root bridge's id (its
 * state view) is its own id (its event view), both read as bridge id text.
 */
final class CompositeViewFunction implements Evaluator
{
    private final ControlPanelSet owner;

    CompositeViewFunction(ControlPanelSet owner)
    {
        this.owner = owner;
    }

    /** args: the root bridge's id, the bridge's own id. */
    public final Object evaluate(Accessor[] args)
    {
        return BooleanExpression.toBoolean(args[0].getValue().equals(args[1].getValue()));
    }
}
