package unnamed;

// interface to expose what settings clients need to know
public interface SensorSettings {
    
    /**
     * Getters only, so clients read these settings through this interface but cannot change them.
     */
    public PortChannel getPrimary();

    public NumericManagedObject getSecondary();

    public PhysicalPortType getTertiary();
    
    public long getStartTime();

    public long getEndTime();
    
    public boolean isActive();
    
    public boolean isEnabled();
    
    public EthernetSpeed getState();

    public EthernetDuplex getConfig();
}
