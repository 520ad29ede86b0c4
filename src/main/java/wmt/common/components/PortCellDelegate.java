package wmt.common.components;

/**
 * Passes every cell call through unchanged to the panel, so the panel's own rules decide values,
 * edits and editability.
 */
final class PortCellDelegate implements CellAccessor
{
	private PortTablePanel target;

	PortCellDelegate(PortTablePanel target)
	{
		this.target = target;
	} // end of PortCellDelegate()

	public final Object getCellValue(final int rowIndex, final int columnIndex)
	{
		return target.getCellValue(rowIndex, columnIndex);
	} // end of getCellValue()

	public final void setCellValue(Object value, final int rowIndex, final int columnIndex)
    {
		target.setCellValue(value, rowIndex, columnIndex);
	} // end of setCellValue()

	public final boolean isCellEditable(final int rowIndex, final int columnIndex)
	{
		return target.isCellEditable(rowIndex, columnIndex);
	} // end of isCellEditable()
} // end of PortCellDelegate class
