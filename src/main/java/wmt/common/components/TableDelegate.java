package wmt.common.components;

/**
 * The data of a read-only table (ReadOnlyValueAdapter): each cell's value, and the refusal of an edit.
 */
interface TableDelegate
{
    Object getCell(int row, int column);

    void rejectSetValue();
}
