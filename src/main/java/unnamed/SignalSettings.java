package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * An STM module's signal settings, which SignalSettingsPanel reads from and writes to the terminal:
 * the operation mode, media (framing) type, frame type, signal degrade threshold and optical
 * transceiver type.
 */
public interface SignalSettings {

    MuxOperationMode getMode();

    void setMode(MuxOperationMode mode);

    FramingType getMediaType();

    void setMediaType(FramingType mediaType);

    ContainerType getFrameType();

    /** @throws IllegalStateException if the frame type does not suit the media type */
    void setFrameType(ContainerType frameType);

    BigDecimal getDegradeThreshold();

    /** @throws IllegalArgumentException if the threshold is not one of the valid ones */
    void setDegradeThreshold(BigDecimal threshold);

    /** @return the format the degrade threshold is shown in */
    DecimalFormat getNumberFormat();

    void setTransceiverType(HaulType type);
}
