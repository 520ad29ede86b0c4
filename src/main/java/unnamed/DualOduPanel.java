/*
 * Builds a Swing panel with a form list on its west side and an enable checkbox whose filter and
 * enablement come from ProtectionFilters over the owner's context. It then adds one block of form
 * rows for each scope in the owner's policies. Only the first scope's block opens with the
 * checkbox row. A scope whose link editor has sections also gets a value label before them: an Rfu
 * field for shared items, otherwise the ring model's secondary value.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.FormRow;
import wmt.common.gui.utilities.FormPanel;

/**
 * A panel for dual ODU protection elements
 */
public final class DualOduPanel implements PanelProvider
{
	private final JPanel panel = new JPanel(new BorderLayout());
	private final FormPanel listPanel = new FormPanel();
	private final JLabel titleLabel = new JLabel();
	private final StatusHolder enableCheckBox = new StatusHolder("Enable", null);
	private final EnablementBinder enableRow = new EnablementBinder();
	
	private final ScopedPolicy owner;
	
	public DualOduPanel(ScopedPolicy ownerScope)
	{
		owner = ownerScope;
		
		panel.add(listPanel, BorderLayout.WEST);
		
		// enable checkbox
		titleLabel.setLabelFor(enableCheckBox.getComponent());
		titleLabel.setText("Dual ODU Protection");
		titleLabel.setDisplayedMnemonic('O');
		
		enableCheckBox.configure(new Layout(), 79);
		
		ProtectionFilters filter = new ProtectionFilters(ownerScope.getContext());
		
		enableCheckBox.setFilter(filter.getPrimaryFilter());
		// Binds the filter's source to the panel, the checkbox and its title label through the
		// enablement binder.
		enableRow.bind(filter.getSource(), panel, enableCheckBox.getComponent(), titleLabel);
		
		List scopes = ownerScope.getPolicies();
		
		// add the rows of each scope
		for (Iterator it = scopes.iterator(); it.hasNext();)
		{
			Scope next = (Scope)it.next();
			// Scopes are compared by identity with the first list element, so the checkbox row is
			// added once, to the first block.
			List rows = new ArrayList();
			
			// attach enable checkbox
			if (next == scopes.get(0))
				rows.add(new FormRow("Dual ODU Protection", 79, enableCheckBox.getComponent()));
			
			LinkEditorSections lel = new LinkEditorSections(owner, next, listPanel);

			List linkPane = lel.getSections();
			
			if (!linkPane.isEmpty())
			{
				// Shared items show the Rfu field over the port model; all others show the
				// secondary accessor of the ring model for this scope.
				Accessor portSection = 
					(next.getNode().getItem().isShared()) ? 
						(Accessor)new Field2(lel.getPortModel(),
						new ModelOperands(next).getRfu(), "")
						:
						(Accessor)ProtectionRingModel.forContext(next).getSecondary(); 

				rows.add(new FormRow("", new FormattedValueLabel(portSection).getComponent()));
			}
			
			rows.addAll(linkPane);
			
			listPanel.addItems(rows);
		}
	}
	
	public final JPanel getPanel()
	{
		return panel;
	}
}
