package unnamed;

import java.awt.Component;

import wmt.common.components.ProtectionLocks;
import wmt.common.framework.ProtectionType;

/**
 * The fields of a device's detail: its editors, its protection with the primary and secondary
 * values it labels, and the Rx/Tx online and source locks and modes of its pair.
 */
public interface SensorFields extends ProtectionLocks {
    Component getPrimaryComponent();

    Component getSecondaryComponent();

    Component getExtraComponent();

    boolean isEditable();

    ProtectionType getProtection();

    String getPrimaryValue();

    String getSecondaryValue();
}
