/*
 * Builds the rate text of one transport channel from a shared list of rates indexed by channel
 * number.
 */
package unnamed;

/** The rate a BridgePortPanel transport channel gets, "= x Mbps", beside its size. */
final class HelpHandler implements Evaluator {
    private final Accessor rates;
    private final int channel;

    HelpHandler(BridgePortPanel panel, Accessor fixedRate, Accessor rates, int channel, Accessor selection) {
        this.rates = rates;
        this.channel = channel;
    }

    public final Object evaluate(Accessor[] args) {
        java.util.List list = (java.util.List) rates.getValue();
        // A list not read yet, or a channel past its end, gives an empty string instead of an
        // index error.
        if (list == null || channel >= list.size())
            return "";
        return "= " + RateFormatter.formatRate(((Number) list.get(channel)).longValue()) + " Mbps";
    }
}
