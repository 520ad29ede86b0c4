/*
 * Declares read and write operations for a device's power, standby, mute and lock switches, its
 * protection mode and its port options. setStandby has no matching getter, and
 * setLinkSwitchingAvailable has no reader.
 */
package unnamed;

public interface PowerControl {

    boolean isPowered();

    void setPowered(boolean powered);

    ProtectionMode getProtectionMode();

    void setProtectionMode(ProtectionMode mode);

    void setStandby(boolean standby);

    void setMuted(boolean muted);

    void setLocked(boolean locked);

    boolean isMuted();

    boolean isLocked();

    // The RSTP port options, read and written by RstpPortOptions.
    void setLinkSwitchingAvailable(boolean available);

    void setPropagationCapable(boolean capable);

    boolean isPropagationCapable();

    void setAddressLearning(boolean learning);

    boolean isAddressLearning();

    /**
     * Takes a ProtectionMode, not a boolean like the other port options.
     */
    void setRapidTcFailureDetection(ProtectionMode mode);

    ProtectionMode getRapidTcFailureDetection();

    void setLinkStatusPropagation(boolean propagation);

    boolean isLinkStatusPropagation();
}
