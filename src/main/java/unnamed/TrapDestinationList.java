package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * The terminal's list of trap destinations: read by row, each setting of a row written on its
 * own, rows added and removed.
 */
public interface TrapDestinationList extends ServiceInterface {
    int size();

    TrapDestination get(int row);

    void setBlocked(int row, boolean blocked);

    void setAddress(int row, RemoteService address);

    void setPort(int row, int port);

    void setMaxTraps(int row, int maxTraps);

    void setMode(int row, TrapMode mode);

    void removeAt(int row);

    /** Adds the destination, after the last row when append is true. */
    void add(TrapDestination destination, boolean append);
}
