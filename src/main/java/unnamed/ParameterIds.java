package unnamed;

/** The ids of the parameters bound by StaticBinding. */
final class ParameterIds
{
    static final String TRUNK_PARAMETER = "trunk";

    private ParameterIds()
    {
    }
}
