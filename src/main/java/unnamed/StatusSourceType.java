package unnamed;

import javax.swing.Icon;

/** A source of a status to show: its name, icon and description. */
public interface StatusSourceType
{
    String getName();

    Icon getIcon();

    String getDescription();
}
