/*
 * Renders one node of a tree as a Swing row. contentPanel holds the icon, selector, type label,
 * detail holder and protection-role label. It sits inside rowPanel, with child node views stacked
 * at column 1 and an optional sub-item column beside them. That column holds up to three
 * SubItemViews: the first from the constructor, the second and third added later, above and below
 * it. layoutComponents places everything according to displayMode and layoutMode and runs again
 * whenever either changes. The row colors are recomputed from the base background and the two
 * highlight flags.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.TransmissionRate;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TreeNodePanel implements NodeView
{
	/**
	 * Unlike this public color, the default row background is selectedBackground below.
	 */
	public static final Color lightBackground = new Color(0xc0c0b0);
	private static Color selectedBackground = new Color(0xb0b0a0);
	
	private final JPanel contentPanel = new JPanel(new GridBagLayout());
	private final RowPanel rowPanel = new RowPanel();
	
	final JLabel iconLabel = new JLabel();
	private final LabelSelector selector = new LabelSelector();
	private final JLabel protectionRoleLabel = new JLabel();
	private final JLabel typeLabel = new JLabel();
	private final JPanel detailHolder = new JPanel(new BorderLayout());
	private JPanel subItemPanel;

	private Insets childInsets;
	/**
	 * Value 3 puts the sub-item column left of the children, and any other value puts it to their
	 * right.
	 */
	private int layoutMode = 4;
	/**
	 * 1 places the content above the children, and 2 (set by setAlternateLayout) places it below
	 * them.
	 */
	private int displayMode = 1;
	
	private NodeView[] children;
	
	private boolean primaryHighlighted = false;
	private boolean secondaryHighlighted = false;
	
	private Color background = selectedBackground;
	private final NodeLayoutOptions options;
	
	private SubItemView firstItem;
	private SubItemView secondItem;
	private SubItemView thirdItem;

	private int priority;

	
	public TreeNodePanel(Accessor icon, ProtectionType protectionType, String detailLongLabel, String detailShortLabel, ChoiceModel choices, String typeText, SubItemSpec firstItem, NodeView[] children, Dimension targetSize, NodeLayoutOptions options, int priority)
	{
		super();
		this.options = options;
		this.priority = priority;
		
		this.children = children;
		
		// With two or more children, the last one switches to the alternate display, which puts
		// its own content under its children.
		if (this.children.length > 1)
			this.children[children.length-1].setAlternateLayout(2);
		
		this.iconLabel.setName("iconLabel");
		this.iconLabel.setOpaque(false);
		
		Binder2 reader = new Binder2();
		reader.bind(icon, this.iconLabel, new IconUpdateListener(this, icon));
		
		this.selector.setActive(true);
		this.selector.setPreferredWidth(235);
		this.selector.setLongLabel(detailLongLabel);
		this.selector.setShortLabel(detailShortLabel);
		this.selector.setChoices(choices);
		
		this.typeLabel.setName("typeLabel");
		this.typeLabel.setFont(PortalLookAndFeel.getSmallFont());
		this.typeLabel.setOpaque(false);
		
		// Non-protected nodes show an empty type label.
		this.typeLabel.setText(protectionType == ProtectionType.NON_PROTECTED ? "" : typeText);
		
		this.protectionRoleLabel.setName("protectionRole");
		this.protectionRoleLabel.setFont(PortalLookAndFeel.getSmallFont());
		this.protectionRoleLabel.setOpaque(false);

		this.detailHolder.setOpaque(false);
		this.contentPanel.setOpaque(false);
        // Anchor 17 is WEST. The icon spans both content rows at column 0, and the selector fills
        // row 0 at column 1.
        this.contentPanel.add(this.iconLabel, new GridBagConstraints(0,0,1,2, 0,0, 17, 0, new Insets(2,0,0,3), 0, 0));
		this.contentPanel.add(this.selector, new GridBagConstraints(1,0,1,1, 0,1,  17, 1, new Insets(0,0,0,6), 0, 0));
		
		// In compact mode the type text moves to row 0 beside the selector, centered, and the
		// detail holder is omitted. Otherwise the type text goes under the selector, and the
		// detail holder spans both rows at column 2, anchored EAST.
		if (this.options.compact)
		{
			this.contentPanel.add(this.typeLabel, new GridBagConstraints(2,0,1,1, 1,0, 10, 0, new Insets(0,0,0,0), 0, 0));
		}
		else
			this.contentPanel.add(this.typeLabel, new GridBagConstraints(1,1,1,1, 1,0, 17, 0, new Insets(0,0,0,0), 0, 0));
		
		if (! this.options.compact)
			this.contentPanel.add(this.detailHolder, new GridBagConstraints(2,0,1,2, 0,0, 13, 0, new Insets(0,0,0,0), 0,0));

		// The sub-item panel exists only for a non-null first item whose link rate is not
		// AUXILIARY. Otherwise subItemPanel stays null.
		if (! ((firstItem == null) || (firstItem.link.getRate() == TransmissionRate.AUXILIARY)))
			this.subItemPanel = AddFirstItemPanel(firstItem, protectionType);
		
		this.rowPanel.setTargetSize(targetSize);
		this.rowPanel.setBorder(new PaddedBorder(3));
		this.rowPanel.setOpaque(false);
		
		updateColors();
		layoutComponents();
	}
	
	/**
	 * Returns only the items that exist, in first, second, third order; the array is empty if
	 * there are none.
	 */
	public final SubItemView[] getItems()
	{
		List list = new ArrayList();
		
		addIfPresent(this.firstItem, list);
		addIfPresent(this.secondItem, list);
		addIfPresent(this.thirdItem, list);
		
		return (SubItemView[]) list.toArray(new SubItemView[list.size()]);
	}
	
	private static void addIfPresent(SubItemView item, List list)
	{
		if (item != null)
			list.add(item);
	}
	
	private static void configureItem(SubItemView item, SubItemSpec spec)
	{
		item.setIndicator(spec.status.getIndicator());
		item.getComponent().setToolTipText(spec.status.getToolTip());
	}

	/**
	 * Relies on subItemPanel existing, so the constructor must have received a usable first item.
	 * The item goes at row 0, above the first item (row 1), with the spacing as its bottom inset.
	 */
	public final void addSecondItem(SubItemSpec spec)
	{
		if (shouldShowSubItems())
		{
			this.secondItem = new SubItemView(spec.link, spec.kind, this.options.compact);
			configureItem(this.secondItem, spec);
			
			JComponent itemComponent = this.secondItem.getComponent();
			
			this.subItemPanel.add(itemComponent, new GridBagConstraints(0,0, 1,1, 0,0, 18, 0, new Insets(0,0,this.options.spacing,0), 0,0));
		}
	}
	
	/**
	 * Placed at row 2, under the first item, with the spacing as its top inset.
	 */
	public final void addThirdItem(SubItemSpec spec)
	{
		if (shouldShowSubItems())
		{
			this.thirdItem = new SubItemView(spec.link, spec.kind, this.options.compact);
			configureItem(this.thirdItem, spec);
			
			JComponent itemComponent = this.thirdItem.getComponent();
			
			this.subItemPanel.add(itemComponent, new GridBagConstraints(0,2, 1,1, 0,0, 18, 0, new Insets(options.spacing,0,0,0), 0,0));
		}
	}
	
	/**
	 * Sub-items are hidden only in compact mode when the options do not allow them there.
	 */
	private boolean shouldShowSubItems()
	{
		boolean result = true;
		
		if (this.options.compact && (! this.options.subItemsWhenCompact))
			result = false;
		
		return result;
	}

	/**
	 * The first item sits at row 1, with weighty 1 and vertical fill, leaving rows 0 and 2 for the
	 * second and third items.
	 */
	private JPanel AddFirstItemPanel(SubItemSpec firstItemDef, ProtectionType protectionType)
	{
		JPanel result = new Panel(new GridBagLayout());
		
		result.setBackground(this.rowPanel.getBackground());
		result.setOpaque(false);
		
		this.firstItem = new SubItemView(protectionType, firstItemDef.link, firstItemDef.kind, this.options.compact);
		configureItem(this.firstItem, firstItemDef);
		
		JComponent itemComponent = this.firstItem.getComponent();
		result.add(itemComponent, new GridBagConstraints(0,1, 1,1, 0,1, 18, 3, new Insets(0,0,0,0), 0,0));
		
		
		return result;
	}
	
	public final JComponent getComponent()
	{
		return this.rowPanel;
	}

	/**
	 * Can run more than once. Swing moves an already-added component, so a new call replaces
	 * constraints rather than adding duplicates. Example: with three children in display mode 2,
	 * the content goes to row 4, under children at rows 1–3.
	 */
	private void layoutComponents()
	{
		int contentY;
		int subItemX;
		int westPad;
		int eastPad;
		
		if (this.displayMode == 1)
		{
			contentY = 0;
			childInsets = new Insets(-2,2,2,0);
		}
		else
		{
			contentY = 1 + children.length;
			childInsets = new Insets(2,2,0,0);
		}
		
		if (this.layoutMode == 3)
		{
			subItemX = 0;
			westPad = 0;
			eastPad = this.options.spacing;
		}
		else
		{
			subItemX = 2;
			westPad = this.options.spacing;
			eastPad = 0;
		}
		
		// The content spans all three columns of its row.
		this.rowPanel.add(this.contentPanel, new GridBagConstraints(0, contentY, 3, 1, 1, 0, 18, 1, childInsets, 0, 0));
		
		for (int count = 0; count < this.children.length; count++)
		{
			// Child n goes to column 1, row n+1; every child after the first gets the spacing as
			// its top inset.
			GridBagConstraints constraints = new GridBagConstraints(1, count+1, 1,1, 1,0, 18, 2, new Insets(count == 0 ? 0 : this.options.spacing, 0,0,0), 0, 0);
			
			this.rowPanel.add(this.children[count].getComponent(), constraints);
		}
		
		// The sub-item column starts at row 1 and spans as many rows as there are children. Its
		// padding faces the children: on the east side when it is at column 0, on the west side
		// when it is at column 2.
		if (this.subItemPanel != null)
			this.rowPanel.add(this.subItemPanel, new GridBagConstraints(subItemX, 1, 1, this.children.length, 0, 0, 18, 3, new Insets(0, westPad, 0, eastPad), 0, 0));
		
		// The role label is anchored NORTH (11) in display mode 1 and SOUTH (15) in display mode
		// 2.
		this.contentPanel.add(this.protectionRoleLabel, new GridBagConstraints(3, 0, 1, 2, 0, 0, displayMode == 1 ? 11 : 15, 0, new Insets(1, 0, 0, 3), 0, 0));
	}
	
	public final void setPrimaryHighlighted(boolean highlighted)
	{
		this.primaryHighlighted = highlighted;
		updateColors();
	}
	
	public final void setSecondaryHighlighted(boolean highlighted)
	{
		this.secondaryHighlighted = highlighted;
		updateColors();
	}
	
	/**
	 * Primary highlight wins over secondary. The foreground is the chosen background darkened
	 * twice.
	 */
	private void updateColors()
	{
		Color newbg;
		
		if (this.primaryHighlighted)
			newbg = blendColor(this.background, PortalLookAndFeel.getColor("PrimaryTwo"), 156);
		
		else if (this.secondaryHighlighted)
			newbg = blendColor(this.background, PortalLookAndFeel.getColor("PrimaryThree"), 156);
		
		else
			newbg = this.background;
		
		this.rowPanel.setForeground(newbg.darker().darker());
		this.rowPanel.setBackground(newbg);
	}
	
	private Color blendColor(Color base, Color overlay, int inverseWeight)
	{
		int red = blendChannel(base.getRed(), overlay.getRed(), inverseWeight);
		int green = blendChannel(base.getGreen(), overlay.getGreen(), inverseWeight);
		int blue = blendChannel(base.getBlue(), overlay.getBlue(), inverseWeight);
		
		return new Color(red, green, blue);
	}
	
	private static int blendChannel(int base, int overlay, int inverseWeight)
	{
		// Overlay weight is inverseWeight/256. Example: base 192, overlay 0, weight 156 gives
		// (192*100 + 0*156)/256 = 75.
		return Math.min(255, ((base * (256 - inverseWeight)) + (overlay * inverseWeight)) / 256);
	}
	
	/**
	 * Passes the mode down to every child before laying this node out again.
	 */
	public final void setLayoutMode(int mode)
	{
		this.layoutMode = mode;
		
		for (int count = 0; count < this.children.length; count++)
			this.children[count].setLayoutMode(this.layoutMode);
		
		layoutComponents();
	}
	
	/**
	 * The argument is not used: any call switches this node to display mode 2.
	 */
	public final void setAlternateLayout(int mode)
	{
		this.displayMode = 2;
		layoutComponents();
	}
	
	/**
	 * Replaces whatever detail component was shown before.
	 */
	public final void setDetailContent(JComponent component)
	{
		this.detailHolder.removeAll();
		this.detailHolder.add(component);
	}

	public final void setHoverable(boolean hoverable)
	{
		// ignored
	}
	
	public final void addClickListener(MouseListener listener)
	{
		this.rowPanel.addMouseListener(listener);
		// The hand cursor marks the row as clickable once a listener is attached.
		this.rowPanel.setCursor(PortalLookAndFeel.HAND_CURSOR);
	}
	
	public final void setProtectionRoleText(String text)
	{
		this.protectionRoleLabel.setText(text);
	}
	
	/**
	 * Depth-first: this node's onUpdate runs first, then each child repeats the same walk over its
	 * own subtree.
	 */
	public final void notifyChildren(EventKey eventName, Object data)
	{
		onUpdate(new NodeEvent(eventName, data));
		
		for (int count = 0; count < this.children.length; count++)
		{
			NodeView child = this.children[count];
			
			child.notifyChildren(eventName, data);
		}
	}
	
	public final void onUpdate(UpdateEvent identifier)
	{
	}
	
	/**
	 * The new base color is used for the next blend as well, so current highlights are recomputed
	 * on top of it.
	 */
	public final void setBackgroundColor(Color color)
	{
		this.background = color;
		updateColors();
	}
	
	public final int getPriority()
	{
		return this.priority;
	}
	
	public final LabelSelector getSelector()
	{
		return this.selector;
	}
	
	public final NodeView getFirstItem()
	{
		return this.firstItem;
	}
}
