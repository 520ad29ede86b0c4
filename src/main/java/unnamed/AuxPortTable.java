package unnamed;

/**
 * The auxiliary ports' settings, by port index (port number - 1), as AuxPortConfigurator reads them
 * from the terminal and writes them back.
 */
public interface AuxPortTable
{
    void setPortCount(int count);

    int getPortCount();

    /** The async mode from the stop bits, data bits and parity read; an unsupported one throws IllegalArgumentException. */
    void setAsyncSettings(int index, int stopBits, int dataBits, Parity parity);

    /** The async mode (stop bits, data bits, parity); null while the port has none. */
    RangeEntry getAsyncSettings(int index);

    void setCommissioned(int index, boolean commissioned);

    boolean isCommissioned(int index);

    void setLabel(int index, String label);

    String getLabel(int index);

    /** An unsupported rate throws IllegalArgumentException. */
    void setPortRate(int index, int rate);

    int getPortRate(int index);

    /** What the port is used for (data, or the NMS). */
    NetworkType getFunction(int index);

    void setPortType(int index, ExecutionMode type);

    ExecutionMode getPortType(int index);

    void setDiscoverable(int index, boolean discoverable);

    void setAsyncPortType(int index, Style type);

    Style getAsyncPortType(int index);

    void setSyncClockSource(int index, SyncClockSource source);

    SyncClockSource getSyncClockSource(int index);

    void setRxClockPhase(int index, EdgeType phase);

    EdgeType getRxClockPhase(int index);

    void setTxClockPhase(int index, EdgeType phase);

    EdgeType getTxClockPhase(int index);
}
