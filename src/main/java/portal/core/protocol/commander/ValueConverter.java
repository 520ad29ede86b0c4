package portal.core.protocol.commander;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The terminal's band values: a frequency, given in kHz, as MHz (7428000 is 7428.000), and a band
 * code (1 Tx high, 2 Tx low; any other value throws).
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static BigDecimal toDecimal(int kHz) {
        return new BigDecimal(BigInteger.valueOf(kHz), 3);
    }

    public static int toInt(int bandCode) {
        return CommanderCodec.toBandCode(bandCode);
    }
}
