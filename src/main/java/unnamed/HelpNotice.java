package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enumeration of help notices.
 */
public final class HelpNotice
{
    /**
     * This maps a folder name to its notices and is filled only while the constants below
     * initialise. It must be declared before them, or it is still null when they register.
     */
    private static final Map registry = new HashMap();

    public static final HelpNotice CIRC_DRAG = new HelpNotice(
            "CIRC_DRAG1", "Drag to create circuits, pressing +/- and number keys while dragging, will change the size.",
            "ConfEditCircuits", "ConfEditAuxCircuits");

    public static final HelpNotice TC_SET_GE = new HelpNotice("TC_SET_GE",
            "The transport channel capacity is now set on the circuits page in simple mode.");

    public static final HelpNotice TC_SET = new HelpNotice("TC_SET",
            "The transport channel capacity is now set on the circuits page.");

    /**
     * This text is formatted once when the class loads, so it shows the memory figures of that
     * moment.
     */
    public static final HelpNotice LOW_MEM = new HelpNotice("LOW_MEM",
            MessageKey.LOW_MEMORY.format(wmt.common.app.SystemInfo.getMaxMemory(),
                wmt.common.app.SystemInfo.getTotalMemory(), wmt.common.app.SystemInfo.getJavaVersion(),
                wmt.common.app.SystemInfo.getJavaHome()));

    final String message;
    private final String key;

    /**
     * Constructor.
     *
     * @param key The key identifying the notice.
     * @param notice The message to display.
     * @param folders The folders in which to display the notice.
     */
    private HelpNotice(final String key, final String notice, final String ... folders)
    {
        this.key = key;
        this.message = notice;

        for (final String folder : folders)
        {
            // A notice is added once for each folder it names; TC_SET and TC_SET_GE name none and
            // are never registered.
            final List list = (List) OperandList.getOrPut(
                  HelpNotice.registry, folder, new ArrayList());

            list.add(this);
        }
    }

    /**
     * Gets the key for this notice.
     *
     * @return The key.
     */
    public final String getKey()
    {
        return this.key;
    }

    /**
     * Gets all notices registered for a folder.
     *
     * @param folder The folder to look up.
     *
     * @return The notices for that folder.
     */
    public static HelpNotice[] getNotices(final String folder)
    {
        final List list = (List) HelpNotice.registry.get(folder);
        if (list != null)
        {
            // This returns a fresh array, so callers cannot alter the registry; an unknown folder
            // gives an empty array, never null.
            return (HelpNotice[]) list.toArray(new HelpNotice[0]);
        }

        return new HelpNotice[0];
    }
}
