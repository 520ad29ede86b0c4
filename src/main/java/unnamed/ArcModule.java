package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.ServiceInterface;

/** A link's Tx power limits, as its ATPC settings take them: the ranges of the ATPC minimum and maximum power, and their step. */
public interface ArcModule extends ServiceInterface {
    Range getMinPowerRange();

    Range getMaxPowerRange();

    BigDecimal getPowerStep();
}
