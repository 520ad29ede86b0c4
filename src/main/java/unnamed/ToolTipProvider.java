package unnamed;

/**
 * The tool tip provider for checked and unchecked items.
 */
public interface ToolTipProvider
{
    /**
     * Retrieves the text for the checked box.
     *
     * @param index    The index of the tip.
     * @param editable Whether the list is editable.
     *
     * @return The checked tip.
     */
    String getCheckedToolTip(int index, boolean editable);

    /**
     * Retrieves the text for the unchecked box.
     *
     * @param index    The index of the tip.
     * @param editable Whether the list is editable.
     *
     * @return The unchecked tip.
     */
    String getUncheckedToolTip(int index, boolean editable);
}
