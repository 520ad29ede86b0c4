/*
 * Static helper turning an int into a BigDecimal of scale zero.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Whole numbers as decimals.
 */
public final class Decimals {
    private Decimals() {
    }

    public static BigDecimal valueOf(int value) {
        return BigDecimal.valueOf(value);
    }
}
