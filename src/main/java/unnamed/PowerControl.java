package unnamed;

/**
 * Power, mute and lock can be read back. Standby can only be set.
 */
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
}
