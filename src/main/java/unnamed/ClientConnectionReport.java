package unnamed;

/**
 * Lists the hosts the terminal reports as connected: walks its REMOTE_ADDRESS table with Get Next.
 */
final class ClientConnectionReport {
    private final TerminalConnection connection;

    ClientConnectionReport(TerminalConnection connection) {
        this.connection = connection;
    }

    /** One line per host, each line starting with a line break. */
    String discoverHosts() {
        StringBuffer hosts = new StringBuffer();
        ColumnInfo column = ObjectDefinitions.getInstance().getObject("REMOTE_ADDRESS");
        ProtocolObject entry = ObjectDefinitions.createObjectType(column, new VersionNumber(), DatabaseContext.DEFAULT);
        while (true) {
            Transaction reply = connection.sendAndWait(new Transaction(entry), RequestMode.of(RequestType.GET_NEXT), 10000);
            if (reply == null || reply.isValid()) {
                return hosts.toString();
            }
            hosts.append("\n").append(ObjectDefinitions.readObjectValue(entry, column));
        }
    }
}
