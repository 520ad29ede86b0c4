package unnamed;

/**
 * The most DPP ports an inactive endpoint may take: none, until it is active.
 */
final class MaxCalculator implements ModelFactory2
{
    public Operation createModel(Scope context)
    {
        return new NoOperation();
    }
}
