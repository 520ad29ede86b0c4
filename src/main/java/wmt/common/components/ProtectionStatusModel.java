package wmt.common.components;

import unnamed.BigDecimalSpinnerModel;
import unnamed.BridgeIdentifier;

import wmt.common.framework.ValidatableModel;

/**
 * Observable, validatable protection status: a numeric spinner model, an action identifier, an
 * active flag and a state formatter.
 */
public interface ProtectionStatusModel
		extends Subject, ValidatableModel
{
	public abstract BigDecimalSpinnerModel getStatusModel();

	public abstract BridgeIdentifier getAction();

	public abstract boolean isActive();

	public abstract String formatState(boolean flag);
}
