package unnamed;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConfigurableComponent;

public final class PopupMenuHandler implements ClickHandler {
	
	/**
	 * Main menu items.
	 */
	public static final String[] primaryMenuItems = {
		"DiagProblemsActiveAlarms",
		"ConfEditPlugins",
		"DiagSystemControls",
		"DiagParts",
		"DiagPerformanceMonitor",
		"DiagHistory"
	};
	/**
	 * Secondary menu items.
	 */
	public static final String [] secondaryMenuItems = {
		"DiagTerminalSummary",
		"DiagProblemsActiveAlarms",
		"DiagProblemsEventBrowser"
	};
	
	private final ContextMenuBuilder builder;
	/**
	 * A set holds each provider once. Their menu sections follow hash order, not the order they
	 * were added.
	 */
	private final Set listeners = new HashSet();
	private Scope context;

	/**
	 * Constructor
	 * 
	 * @param host
	 *            not used
	 * @param owner
	 *            owner of the menu scope
	 * @param items
	 *            the menu items
	 */
	public PopupMenuHandler(
			JComponent host, Owner owner, String[] items) 
	{
		this(host, owner, items, true);
	}
	
	/**
	 * Creates the popup menu handler.
	 * 
	 * @param host not used
	 * @param owner owner of the menu scope
	 * @param actions the menu items
	 * @param leaf passed on to the menu builder
	 */
	public PopupMenuHandler(
				JComponent host, 
				Owner owner, 
				String[] actions, 
				boolean leaf) 
	{
		Binder2 binder = new Binder2();
		// The menu scope belongs to owner in the MENU context, and the builder works within it.
		context = new Scope(owner, ComponentContext.MENU);
		builder = new ContextMenuBuilder(host, context, actions, leaf);
	}

	
	/* inherited */
	public final void addProvider(ComponentProvider provider) {
		listeners.add(provider);
	}

	/**
	 * Displays the menu invoked by right click.
	 * 
	 * @param me
	 *            the mouse event that triggered the menu
	 */
	public final void handleClick(
			MouseEvent me,
			ConfigurableComponent component,
			BidirectionalMap manager) 
	{
		// The event is consumed so later listeners can tell the click was handled.
		me.consume();
		// A new menu is built on each click, so items reflect the clicked component.
		JPopupMenu menu = new JPopupMenu();
		JComponent[] components = builder.createMenuItems(contextOf(component), manager);
		addAll(menu, components);
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ComponentProvider provider = (ComponentProvider) i.next();
			components = provider.createComponents(component);
			// Providers that return no components add neither a separator nor items.
			if (components.length > 0)
				menu.addSeparator();
			addAll(menu, components);
		}
		// The menu opens at the click point, relative to the clicked component.
		menu.show(me.getComponent(), me.getX(), me.getY());
	}

	
	/** The clicked component's context; no component (the alarm indicator bar) is the terminal as a whole. */
	private static ComponentContext contextOf(ConfigurableComponent component) {
		return component == null ? ComponentContext.DEFAULT : ComponentContext.of(component.getLocation().getId());
	}

	/**
	 * Adds the given components to the menu.
	 */
	private static void addAll(JPopupMenu menu, JComponent[] c) {
		for (int i = 0; i < c.length; i++)
			menu.add(c[i]);
	}

	/* inherited */
	public final void handleClick(
			MouseEvent me, 
			ConfigurableComponent component) 
	{
		// This overload shows no menu. It passes the component straight to the builder.
		me.consume();
		builder.applyItem(contextOf(component));
	}
	
}
