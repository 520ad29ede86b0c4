package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * The CUMULATIVE_COUNT model a cumulative track depends on (from the primary slot).
 */
public interface CumulativeCount extends ServiceInterface {
}
