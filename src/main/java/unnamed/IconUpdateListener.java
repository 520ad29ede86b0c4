package unnamed;

import javax.swing.Icon;

/**
 * Shows a node row's icon value in its icon label, again on each change of the value.
 */
final class IconUpdateListener implements Callback
{
	private final TreeNodePanel owner;
	private final Accessor icon;

	IconUpdateListener(TreeNodePanel owner, Accessor icon)
	{
		this.owner = owner;
		this.icon = icon;
	}

	public void run()
	{
		owner.iconLabel.setIcon(icon.hasOutput() ? (Icon) icon.getValue() : null);
	}
}
