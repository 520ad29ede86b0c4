package wmt.common.app;

/** The terminal's maintenance port address; the setting wmt.maintenance.address points it elsewhere (this machine, for runs and tests). */
public final class AddressUtils
{
    public static final String MAINTENANCE_ADDRESS = System.getProperty("wmt.maintenance.address", "192.168.255.225");

    private AddressUtils()
    {
    }

    public static boolean isMaintenancePort(String address)
    {
        return MAINTENANCE_ADDRESS.equals(address);
    }
}
