package wmt.common.components;

import java.awt.Component;

/**
 * A device's detail as a drawer shows it: its components and their labels.
 */
public interface DeviceDetails {
    Component getPrimaryComponent();

    Component getSecondaryComponent();

    Component getExtraComponent();

    /** 0: the primary label; any other: the secondary. */
    String getLabel(int type);
}
