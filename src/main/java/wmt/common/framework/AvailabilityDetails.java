package wmt.common.framework;

import javax.swing.Icon;

/**
 * Text and icon that tell whether something is available.
 */
public interface AvailabilityDetails {

    String getText();

    Icon getIcon();
}
