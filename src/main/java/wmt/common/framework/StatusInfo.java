package wmt.common.framework;

import javax.swing.Icon;

/**
 * Status of a component to show: a name and icon, and a message with its severity.
 */
public interface StatusInfo {

    String getName();

    Icon getIcon();

    boolean hasMessage();

    String getMessage();

    Severity getLevel();
}
