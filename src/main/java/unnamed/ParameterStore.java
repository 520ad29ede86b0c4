/*
 * Describes a service holding indexed tracks, each with a label, a lock state, a flag and a
 * tributary type, on top of the track model's modes.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public interface ParameterStore
	extends TrackModel
	, ServiceInterface
{
	/**
	 * Labels are read back through getLabelAt below, which forwards to getNameAt.
	 */
	void setLabelAt(int index, String label);

	boolean isLockedAt(int index);
	void setFlagAt(int index, boolean flag);

	/**
	 * Each index maps to one tributary type, read and written as a pair with setValueAt.
	 */
	TributaryType getValueAt(int index);
	void setValueAt(int index, TributaryType value);

	// Other names a caller (PortTableModel3) uses for TrackModel's members: the ports are its modes.
	default wmt.common.framework.SdhMode[] getPorts() { return getAll(); }

	default wmt.common.framework.SdhMode getSelected() { return getActive(); }

	default void setSelected(wmt.common.framework.SdhMode port) { setActive(port); }

	default int getPortCount() { return getCount(); }

	default String getLabelAt(int index) { return getNameAt(index); }
}
