package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.framework.ProtectionType;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A sub-item beside a node row: its link's rate (with the tributary kind when not compact), the
 * node's first item also naming its protection side, on the colour of its status. A leaf: it has
 * no children and one layout.
 */
final class SubItemView implements NodeView
{
	private final JLabel label = new JLabel();

	SubItemView(SubItemSpec.Link link, TributaryKind kind, boolean compact)
	{
		this(null, link, kind, compact);
	}

	SubItemView(ProtectionType protectionType, SubItemSpec.Link link, TributaryKind kind, boolean compact)
	{
		StringBuilder text = new StringBuilder();
		String side = protectionType == null ? "" : protectionType.getPrimaryDescription();
		if (side.length() != 0)
			text.append(side).append(' ');
		text.append(link.getRate());
		if (!compact && kind != null)
			text.append(' ').append(kind);
		label.setText(text.toString());
		label.setFont(PortalLookAndFeel.getSmallFont());
		label.setOpaque(true);
		label.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
	}

	/** The status colour behind the text. */
	void setIndicator(Color color)
	{
		label.setBackground(color);
	}

	public JComponent getComponent()
	{
		return label;
	}

	public void setLayoutMode(int mode)
	{
	}

	public void setAlternateLayout(int mode)
	{
	}

	public void notifyChildren(EventKey eventName, Object data)
	{
	}
}
