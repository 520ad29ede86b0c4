package unnamed;

import wmt.common.framework.ValidatableModel;

/**
 * The model that tells a device's notifications.
 */
public interface NotificationSource extends ValidatableModel {
}
