package unnamed;

/** The models of one component of the terminal, read through its scope. */
public final class ComponentModels
{
    private final Scope scope;

    private ComponentModels(Scope scope)
    {
        this.scope = scope;
    }

    public static ComponentModels of(Scope scope)
    {
        return new ComponentModels(scope);
    }

    /** The component's (custom) name. */
    public Accessor getNamingModel()
    {
        return scope.fetch(Attributes2.LABEL);
    }
}
