package wmt.common.components;

import java.util.List;

/**
 * A period's list of entries, such as its events (SensorUnit).
 */
public interface PropertyHolder {

    List getEntries();
}
