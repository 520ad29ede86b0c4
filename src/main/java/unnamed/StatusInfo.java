package unnamed;

import javax.swing.Icon;

/** A status a status label shows: its name and icon (an enumeration entry such as SntpStatus). */
public interface StatusInfo
{
    String getName();

    Icon getIcon();
}
