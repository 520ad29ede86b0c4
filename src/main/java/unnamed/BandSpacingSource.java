package unnamed;

import java.math.BigDecimal;

/** Takes the Tx/Rx spacings a unit reports for its band (OduTxBandParameter reads them). */
public interface BandSpacingSource {
    void clearSpacings();

    void addSpacing(FrequencyBandType band, BigDecimal spacing);

    // Other names the callers use for the two above.
    default void reset() { clearSpacings(); }

    default void update(FrequencyBandType band, BigDecimal spacing) { addSpacing(band, spacing); }
}
