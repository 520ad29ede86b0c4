/*
 * Keeps the unit's port option flags and protection modes as plain fields with getters and
 * setters, and adds aliases under the port table's names that use the same fields. Only the
 * setters for address learning, rapid TC failure detection and link status propagation call
 * markModified(true), and only when the new value differs from the stored one. The other setters
 * just store the value.
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The SFD_BUCKET model: the RSTP port options of the unit, which RstpPortOptions reads and writes.
 * The port table reads them as auto-negotiation (address learning), flow control (propagation
 * capable), all enabled (link status propagation) and VLAN settings (rapid TC failure detection).
 */
public final class SfdBucket extends ServiceComponentBase implements PowerControl
{
    private boolean powered;
    private boolean standby;
    private boolean muted;
    private boolean locked;
    /**
     * Starts at ProtectionMode.DEFAULT until setProtectionMode replaces it; the setter takes any
     * value, null included.
     */
    private ProtectionMode protectionMode = ProtectionMode.DEFAULT;
    private boolean linkSwitchingAvailable;
    private boolean propagationCapable;
    private boolean addressLearning;
    /**
     * Starts at ProtectionMode.noDetection, so getVlanSettings returns that mode until a setter
     * changes it.
     */
    private ProtectionMode rapidTcFailureDetection = ProtectionMode.noDetection;
    private boolean linkStatusPropagation;

    public SfdBucket(ServiceDescriptor descriptor, BufferReader reader)
    {
        super(descriptor);
        // The reader must not be null; it is then passed to addServiceDependencies.
        Preconditions.checkNoNulls(reader);
        addServiceDependencies(reader);
    }

    public boolean isPowered() { return powered; }

    public void setPowered(boolean powered) { this.powered = powered; }

    public ProtectionMode getProtectionMode() { return protectionMode; }

    public void setProtectionMode(ProtectionMode mode) { this.protectionMode = mode; }

    public void setStandby(boolean standby) { this.standby = standby; }

    public void setMuted(boolean muted) { this.muted = muted; }

    public void setLocked(boolean locked) { this.locked = locked; }

    public boolean isMuted() { return muted; }

    public boolean isLocked() { return locked; }

    public void setLinkSwitchingAvailable(boolean available) { this.linkSwitchingAvailable = available; }

    public boolean isLinkSwitchingAvailable() { return linkSwitchingAvailable; }

    public void setPropagationCapable(boolean capable) { this.propagationCapable = capable; }

    public boolean isPropagationCapable() { return propagationCapable; }

    public void setAddressLearning(boolean learning)
    {
        // A setter that stores the value it already holds neither writes nor calls markModified,
        // so a repeated setAddressLearning(true) leaves the modified state as it was.
        if (addressLearning != learning)
        {
            addressLearning = learning;
            markModified(true);
        }
    }

    public boolean isAddressLearning() { return addressLearning; }

    public void setRapidTcFailureDetection(ProtectionMode mode)
    {
        // Modes are compared by reference: passing the instance already held changes nothing,
        // while any other instance is stored and marks the component modified.
        if (rapidTcFailureDetection != mode)
        {
            rapidTcFailureDetection = mode;
            markModified(true);
        }
    }

    public ProtectionMode getRapidTcFailureDetection() { return rapidTcFailureDetection; }

    public void setLinkStatusPropagation(boolean propagation)
    {
        if (linkStatusPropagation != propagation)
        {
            linkStatusPropagation = propagation;
            markModified(true);
        }
    }

    public boolean isLinkStatusPropagation() { return linkStatusPropagation; }

    // The port table's names for the same options.
    public boolean isAutoNegotiation() { return isAddressLearning(); }

    /**
     * This alias and the two setters below go through the change-checking setters, so they mark
     * the component modified in the same way.
     */
    public void setAutoNegotiation(boolean value) { setAddressLearning(value); }

    /**
     * Read-only alias: the port table can read flow control through it, but only
     * setPropagationCapable changes the value, and that setter does not mark the component
     * modified.
     */
    public boolean isFlowControl() { return isPropagationCapable(); }

    public boolean isEnabledAll() { return isLinkStatusPropagation(); }

    public void setEnabledAll(boolean value) { setLinkStatusPropagation(value); }

    public ProtectionMode getVlanSettings() { return getRapidTcFailureDetection(); }

    public void setVlanSettings(ProtectionMode value) { setRapidTcFailureDetection(value); }
}
