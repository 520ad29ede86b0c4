/*
 * Model interface for a protection panel. On top of its inherited roles it adds capacity and
 * modulation combo models, SDH settings, a link-enabled flag, a table with its selection model,
 * and text describing a connection key.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.ConnectionKey;
import unnamed.SlotSource;

import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceInterface;

public interface ProtectionPanelModel
		extends SlotSource, ComponentContext3, Subject, ServiceInterface
{
    ComboBoxModel getCapacityModel();
	SdhMode getSettings();
	boolean isLinkEnabled();

	String describe(ConnectionKey referenceComponent);

    javax.swing.table.TableModel getTableModel();

    javax.swing.ListSelectionModel getSelectionModel();

	ComboBoxModel getModulationModel();
}
