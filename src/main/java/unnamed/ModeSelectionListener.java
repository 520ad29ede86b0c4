/*
 * Applies the severity combo's selected threshold condition to the owner's selected group each
 * time the combo fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ThresholdCondition;

final class ModeSelectionListener implements ActionListener
{
	private SeverityGroupPanel owner;

	ModeSelectionListener(SeverityGroupPanel owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Invoked when the combo box selection changes
	 */
	public final void actionPerformed(ActionEvent evt)
	{
		owner.getSelectedGroup().setState(
			((ThresholdCondition)owner.severityCombo.getSelectedItem()));
	}
};
