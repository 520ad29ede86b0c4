package unnamed;

/**
 * Folds an evaluator's values over a range of a series into one number.
 */
public interface Integrator {
    double integrate(Evaluator2 evaluator, ItemSource source, Interval interval);
}
