package unnamed;

import java.math.BigDecimal;

/** A rate in bit/s shown in Mbps (RateFormatter.formatRate), such as "1.544 Mbps"; read only. */
public final class RateFormat implements Operation {
    private final Accessor rate;

    private RateFormat(Accessor rate) {
        this.rate = rate;
    }

    public static Accessor format(Accessor rate) {
        return new TreeNodeWrapper(new RateFormat(rate));
    }

    /** A rate in bit/s as its Mbps text, such as "1.544". */
    public static String format(long bps) {
        return RateFormatter.formatRate(bps);
    }

    public OutputTarget[] getOperands() {
        return new OutputTarget[] {rate};
    }

    public Object operate() {
        return RateFormatter.formatRate(new BigDecimal(rate.getValue().toString()).longValue()) + " Mbps";
    }

    public void inverse(Object value) {
        throw new UnsupportedOperationException();
    }
}
