package unnamed;

/**
 * One destination the terminal sends its event traps to: address, UDP port, the most traps a
 * minute, operation mode, and whether it is blocked. A new one is blocked (it has no address yet),
 * on the SNMP trap port 162, with no traps a minute, in provision mode.
 */
public final class TrapDestination {
    private final boolean blocked;
    private final RemoteService address;
    private final int port;
    private final int maxTraps;
    private final TrapMode mode;

    public TrapDestination() {
        this(true, RemoteService.EMPTY, 162, 0, TrapMode.PROVISION_MODE);
    }

    public TrapDestination(boolean blocked, RemoteService address, int port, int maxTraps, TrapMode mode) {
        this.blocked = blocked;
        this.address = address;
        this.port = port;
        this.maxTraps = maxTraps;
        this.mode = mode;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public RemoteService getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public int getMaxTraps() {
        return maxTraps;
    }

    public TrapMode getMode() {
        return mode;
    }
}
