/*
 * Holds one shared instance each of the primary and secondary evaluators.
 */
package unnamed;

public final class Providers
{

    public static final Evaluator2 primary = new PrimaryEvaluator();

    public static final Evaluator2 secondary = new SecondaryEvaluator();
}
