package wmt.common.framework;

import unnamed.Settings;

/**
 * A component that holds the configuration of a protection ring.
 */
public interface RingConfigurable {

    Settings getRingConfiguration();
}
