/*
 * Menu action that hands the parent builder, the target item and the options map to
 * ContextMenuBuilder.renameComponent when it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ComponentContext;

/** Selects the given item in the parent when the action fires */
final class ShowActionListener implements java.awt.event.ActionListener
{
	private ComponentContext target;
	private BidirectionalMap options;
	/**
	 * The parent is stored so that the static call receives the builder that created this
	 * listener.
	 */
	private ContextMenuBuilder parent;

	ShowActionListener(final ContextMenuBuilder parent, final ComponentContext target, final BidirectionalMap options)
	{
		this.parent = parent;
		this.target = target;
		this.options = options;
	}

	public final void actionPerformed(final ActionEvent e)
	{
		ContextMenuBuilder.renameComponent(parent, target, options);
	}
}
