package wmt.common.components;

import unnamed.BigDecimalSpinnerModel;
import unnamed.BridgeIdentifier;

import wmt.common.framework.ValidatableModel;

/**
 * Observable, validatable protection status: a numeric spinner model, an action identifier, an
 * active flag and a state formatter.
 */
public interface ProtectionStatusModel
		extends Subject, ValidatableModel, unnamed.SlotSource
{
	public abstract BigDecimalSpinnerModel getStatusModel();

	public abstract BridgeIdentifier getAction();

	public abstract boolean isActive();

	public abstract String formatState(boolean flag);

	/** The RSTP port rows (SlotSource gives each column's editor marker) and their selection. */
	javax.swing.table.TableModel getTableModel();

	javax.swing.ListSelectionModel getSelectionModel();
}
