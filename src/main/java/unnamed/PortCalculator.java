package unnamed;

/**
 * The DPP ports of an inactive endpoint: none.
 */
final class PortCalculator implements ModelFactory2
{
    public Operation createModel(Scope context)
    {
        return new NoOperation();
    }
}
