package unnamed;

/**
 * Computes a value from the values of its argument accessors.
 */
public interface Evaluator
{
    Object evaluate(Accessor[] args);
}
