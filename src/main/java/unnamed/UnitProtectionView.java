/*
 * Selectable table view and service interface that also exposes separate primary, secondary and
 * type components, plus a refresh hook.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.components.SelectableTableView;
import wmt.common.framework.ServiceInterface;

public interface UnitProtectionView
		extends SelectableTableView, ServiceInterface
{
	public JComponent getPrimaryView();

	public JComponent getSecondaryView();

	public JComponent getTypeView();

	public void refresh();
}
