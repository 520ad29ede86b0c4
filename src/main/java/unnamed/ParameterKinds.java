package unnamed;

/** The kinds a parameter is bound as by StaticBinding. */
final class ParameterKinds
{
    static final String DEFAULT = "default";

    private ParameterKinds()
    {
    }
}
