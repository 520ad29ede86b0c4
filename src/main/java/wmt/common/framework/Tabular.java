package wmt.common.framework;

import unnamed.SensorSettings;

/**
 * Rows of sensor settings as the tables show them: the port entries and the channels.
 */
public interface Tabular {
    SensorSettings[] getEntries();

    SensorSettings[] getChannels();
}
