/*
 * Renders a connection port as a list or table cell. The table path reuses the list path with a
 * fresh JList and index 0. A null value, or a port whose connectable has context NONE, is drawn as
 * a single message label; any other port fills an icon, bold name and detail row inside rootPanel.
 * The same label and panel instances are reused for every cell, so each call resets their text,
 * visibility, colours and fonts.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

/**
 * Used for both list and table cells.
 */
final class ConnectionCellRenderer extends DefaultListCellRenderer implements TableCellRenderer
{
	/**
	 * Holds the module icon on the left and the name and detail row in the centre; rootPanel wraps
	 * it as the returned component.
	 */
	private JPanel contentPanel = new JPanel(new BorderLayout(6, 6));
	private JPanel rootPanel = new JPanel(new BorderLayout());
	private JLabel iconLabel = new JLabel();
	private JLabel nameLabel = new JLabel();
	private JLabel detailLabel = new JLabel();
	private JLabel separatorLabel = new JLabel("-");
	private JPanel detailRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
	private JLabel messageLabel = new JLabel();

	public ConnectionCellRenderer()
	{
		contentPanel.add(iconLabel, BorderLayout.WEST);
		// detailRow uses FlowLayout, so the three labels are placed left to right in add order:
		// name, dash, detail.
		detailRow.add(nameLabel, BorderLayout.WEST);
		detailRow.add(separatorLabel);
		detailRow.add(detailLabel, BorderLayout.EAST);
		contentPanel.add(detailRow, BorderLayout.CENTER);
		contentPanel.setBackground(Color.green);
		contentPanel.setOpaque(true);
		rootPanel.add(contentPanel);
		detailLabel.setHorizontalAlignment(SwingConstants.LEFT);
	}

	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// A new JList supplies default list colours and font; the table's own selection and focus
		// flags are passed through.
		return getListCellRendererComponent(new JList(), value, 0, isSelected, hasFocus);
	}

	public final Component getListCellRendererComponent(JList list, Object valueObj, int i, boolean isSelected, boolean hasFocus)
	{
		Component result;
		ConnectionPort value = (ConnectionPort)valueObj;
		// The call to the superclass is used only for its selection-dependent background,
		// foreground, border and font; its text is never shown.
		JComponent defaultComponent = (JComponent)super.getListCellRendererComponent(list, "ss", i, isSelected, hasFocus);
		if (value == null || value.getConnectable().getContext() == ComponentContext.NONE)
		{
			// A non-null port that cannot be connected gets the no-connections text; a null value
			// or an unset port gets the select-connection prompt.
			if (value != null && value.isNotConnectable())
			{
				messageLabel.setText(Localizer.getString("CIRC_NO_AVAIL_CONNECTIONS"));
			}
			else
			{
				messageLabel.setText(Localizer.getString("CIRC_SELECT_CONNECTION"));
			}

			applyStyle(defaultComponent, messageLabel);
			result = messageLabel;
		}
		else
		{
			iconLabel.setIcon(value.getModuleType().getIcon());
			// Pass-through ports show only the localized name with the dash hidden; the next
			// normal port makes the dash visible again.
			if (value.isPassThrough())
			{
				String passMsg = Localizer.getString("CIRC_PASS_THROUGH");
				nameLabel.setText(passMsg);
				detailLabel.setText("");
				separatorLabel.setVisible(false);
			}
			else
			{
				separatorLabel.setVisible(true);
				String customName = value.getCustomName();
				nameLabel.setText(HtmlUtils.isNotBlank(customName) ? customName : "Unnamed");
				// The detail reads id, then " - name" when the name is non-empty, then " -
				// Wayside" for a terminal or repeater on the wayside side, for example "3 - East -
				// Wayside".
				StringBuffer sb = new StringBuffer();
				sb.append(value.getId());
				if (!"".equals(value.getName()))
				{
					sb.append(" - ");
					sb.append(value.getName());
				}
				if ( (value.getModuleType().isTerminal() || value.getModuleType().isRepeater())
					&& value.getConnectable().getDirection() == PortDirection.WAYSIDE )
				{
					sb.append(" - Wayside");
				}
				detailLabel.setText(sb.toString());
			}
			applyStyle(defaultComponent, contentPanel, nameLabel, iconLabel, detailLabel, separatorLabel, detailRow);

			// Copying the default border carries the list's focus border into this cell.
			contentPanel.setBorder(defaultComponent.getBorder());

			nameLabel.setFont(defaultComponent.getFont().deriveFont(Font.BOLD));
			detailLabel.setFont(defaultComponent.getFont());

			result = rootPanel;
		}

		return result;
	}

	/**
	 * Makes each component opaque and copies the reference component's background and foreground
	 * onto it, so the cell matches the selection colours.
	 */
	private static void applyStyle(Component component, JComponent... componentsList)
	{
		for (JComponent current : componentsList)
		{
			current.setOpaque(true);
			current.setBackground(component.getBackground());
			current.setForeground(component.getForeground());
		}
	}
}
