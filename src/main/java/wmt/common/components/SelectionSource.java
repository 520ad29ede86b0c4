package wmt.common.components;

import wmt.common.framework.SdhMode;

/** The mode chosen for a port, the mode it has, and its channel count and capacity. */
public interface SelectionSource {
    boolean isModelValid();

    /** Whether the port runs the chosen mode. */
    boolean isSupported();

    /** The mode the port runs. */
    SdhMode getModule();

    /** The mode chosen for the port. */
    SdhMode getModuleRef();

    int getChannelCount();

    int getCapacity();
}
