package unnamed;

/**
 * True (the time server warning shows) while the SNTP server list is read and holds no server.
 */
final class ServerWarningUpdater implements Condition3 {
    private final IndexedValueHolder servers;

    ServerWarningUpdater(TimeSettingsPanel panel, IndexedValueHolder servers) {
        this.servers = servers;
    }

    public boolean check() {
        return servers.hasOutput() && servers.getSize() == 0;
    }
}
