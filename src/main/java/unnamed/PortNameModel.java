package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * The port names a port table shows, by row.
 */
public interface PortNameModel extends ServiceInterface {
    String getPortName(int index);

    default String getName(int row) {
        return getPortName(row);
    }
}
