/*
 * Container showing the protection controls for one group: a RevertiveSwitchPanel in a central
 * content area, and below it a result area holding the panel of the provider set last.
 * showProtectionGroup builds the border title from the group's name, description and type icon,
 * binds the settings panel to the group and scope, and enables the result area if the group is
 * controllable. hideControls hides the settings panel and the container.
 */
package wmt.common.components;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.Icon;
import javax.swing.JPanel;

import unnamed.ColumnLayout;
import unnamed.IconTitledBorder;
import unnamed.EmptyPanel;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.RevertMode;
import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.ContainerPanel;

import wmt.common.framework.NsmMarker;
import wmt.common.framework.ZonedDate;

final class ProtectionControlPanel
		extends ContainerPanel
{
	public ProtectionControlPanel(ItemCollection protectionControlModel)
	{
		resultPanel = new ContainerPanel();
		contentPanel = new ContainerPanel(new BorderLayout());
		settingsPanel = new RevertiveSwitchPanel(protectionControlModel);
		// The result area starts visible, but it stays empty until setPanel supplies a provider.
		resultPanel.setVisible(true);
		showInCenter(settingsPanel);
		JPanel boxPanel = new JPanel();
		boxPanel.setLayout(new ColumnLayout());
		boxPanel.add(new EmptyPanel(), (new GridConstraints(0, 1)).fillBoth().build());
		boxPanel.add(resultPanel, (new GridConstraints(1, 0)).build());
		setLayout(new ColumnLayout());
		add(contentPanel, GridConstraints.create(1, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(12, 12, 0, 0)));
		add(new EmptyPanel(), new GridConstraints(1, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0, 90));
		add(boxPanel, (new GridConstraints(3, 0)).insets(new Insets(0, 12, 6, 12)).fillBoth().build());
	}

	public final void showProtectionGroup(NsmMarker group, Scope scope)
	{
		setVisible(true);
		settingsPanel.setVisible(true);
		String s = group.getName();
		// An empty name falls back to "Unnamed"; for example, name "" with description "East"
		// gives the border title "Unnamed - East - Protection Controls".
		String title = (s.length() == 0 ? "Unnamed" : s) + " - " + group.getDescription();
		Icon icon = group.getType().getIcon();
		setBorder(new IconTitledBorder(title + " - Protection Controls", icon));
		settingsPanel.bindTarget(group, scope);
		showInCenter(settingsPanel);
		resultPanel.setEnabled(group.isControllable());
	}

	public final void hideControls()
	{
		settingsPanel.setVisible(false);
		setVisible(false);
	}

	private void showInCenter(RevertiveSwitchPanel p)
	{
		// The content area is cleared, then repainted and revalidated, so the new panel is laid
		// out and drawn in place of the old one.
		contentPanel.removeAll();
		contentPanel.add(p, "Center");
		contentPanel.repaint();
		contentPanel.revalidate();
	}

	public final void setPanel(PanelProvider panel)
	{
		// This is an identity check, so passing the same provider again keeps the existing panel
		// without rebuilding it.
		if (panel != currentPanel)
		{
			currentPanel = panel;
			resultPanel.removeAll();
			resultPanel.setLayout(new ColumnLayout());
			resultPanel.add(panel.getPanel(), (new GridConstraints(0, 0)).build());
			resultPanel.repaint();
			resultPanel.revalidate();
		}
	}

	public final void refresh()
	{
		// Does nothing until setPanel has been called at least once.
		if (currentPanel != null)
			currentPanel.refresh();
	}

	private RevertiveSwitchPanel  settingsPanel;
	private final ContainerPanel resultPanel;
	private final ContainerPanel contentPanel;
	private PanelProvider currentPanel;

	static
	{
		new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault());
		RevertMode[] revertModes = { RevertMode.REVERTIVE, RevertMode.NON_REVERTIVE };
	}

}
