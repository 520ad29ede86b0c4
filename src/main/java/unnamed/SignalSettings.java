package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * An STM module's signal settings (StmMuxModel's StmMuxSettings), which SignalSettingsPanel reads
 * from and writes to the terminal: the operation (clock) mode, media (framing) type, frame type,
 * signal degrade threshold and optical transceiver (TC) type. They are DisplayOptions' members under
 * the names SignalSettingsPanel calls.
 */
public interface SignalSettings extends DisplayOptions {

    HaulType getTcMode();

    void setTcMode(HaulType type);

    default MuxOperationMode getMode() { return getUnit(); }

    default void setMode(MuxOperationMode mode) { setUnit(mode); }

    default FramingType getMediaType() { return getConverter(); }

    default void setMediaType(FramingType mediaType) { setConverter(mediaType); }

    default ContainerType getFrameType() { return getRounding(); }

    /** @throws IllegalStateException if the frame type does not suit the media type */
    default void setFrameType(ContainerType frameType) { setRounding(frameType); }

    default BigDecimal getDegradeThreshold() { return getMinimum(); }

    /** @throws IllegalArgumentException if the threshold is not one of the valid ones */
    default void setDegradeThreshold(BigDecimal threshold) { setMinimum(threshold); }

    /** @return the format the degrade threshold is shown in */
    default DecimalFormat getNumberFormat() { return getFormat(); }

    default void setTransceiverType(HaulType type) { setTcMode(type); }

    /** DisplayOptions' formatter is the TC (transceiver) mode. */
    default HaulType getFormatter() { return getTcMode(); }
}
