package unnamed;

/**
 * Gives a number for each item of a series, and the integrator that sums it over a range.
 */
public interface Evaluator2 {
    double evaluate(ItemSource source, int index);

    Integrator getIntegrator();
}
