package wmt.common.framework;

import unnamed.SensorSettings;

/**
 * Rows of sensor settings as the tables show them: the port entries and the channels.
 */
public interface Tabular {
    SensorSettings[] getEntries();

    SensorSettings[] getChannels();

    /** The type a port's row shows (also for a port that is not available): its physical type. */
    default Object getPortType(int row) {
        return getEntries()[row].getTertiary();
    }
}
