/*
 * Evaluates a source as its index divided by 1000, and returns a new RangeSummer each time an
 * integrator is requested.
 */
package unnamed;

final class RateScaler
    implements Evaluator2
{

    public final Integrator getIntegrator() {
        return new RangeSummer();
    }

    public final double evaluate(ItemSource source, int i) {
        return ((IndexedSettingsSource)source).getIndex() / 1000;
    }

    RateScaler(Object scalerSource) {
    }
}
