package unnamed;

import javax.swing.Icon;

import wmt.common.gui.utilities.Icons;

/** A status that comes from no alarm source or slot: DEFAULT, nothing to report. */
public final class GeneralStatusSource implements StatusSourceType
{
    public static final GeneralStatusSource DEFAULT = new GeneralStatusSource("None", "No status");

    private final String name;
    private final String description;

    private GeneralStatusSource(String name, String description)
    {
        this.name = name;
        this.description = description;
    }

    public String getName()
    {
        return name;
    }

    public Icon getIcon()
    {
        return Icons.NONE_ICON.getIcon();
    }

    public String getDescription()
    {
        return description;
    }
}
