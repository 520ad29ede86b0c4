package unnamed;

import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceInterface;

/**
 * A service that lists the modes (markers) it has collected.
 */
public interface ListModelAccess extends ServiceInterface {

    SdhMode[] getItems();

    default SdhMode[] getMarkers() {
        return getItems();
    }
}
