package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * Per-index access to the labels, flags, lock state and values of stored parameters.
 */
public interface ParameterStore
	extends TrackModel
	, ServiceInterface
{
	void setLabelAt(int index, String label);

	boolean isLockedAt(int index);
	void setFlagAt(int index, boolean flag);

	TributaryType getValueAt(int index);
	void setValueAt(int index, TributaryType value);
}
