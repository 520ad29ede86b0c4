package unnamed;

/**
 * Tool tips of a check box cell, by its state and whether it can be edited.
 */
public interface ToggleToolTipSource
{
    String getCheckedToolTip(int row, boolean editable);

    String getUncheckedToolTip(int row, boolean editable);
}
