package wmt.common.framework;

import javax.swing.Icon;

/**
 * An item of data shown in a group: its code, icon and whether it is active; items order among
 * themselves.
 */
public interface DataItem extends Comparable {

    String getCode();

    Icon getIcon();

    boolean isActive();
}
