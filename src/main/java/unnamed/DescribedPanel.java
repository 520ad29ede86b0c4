package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import wmt.common.framework.DataModel;
import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.ListenerUtilities;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * This is an ugly wrapper for a slot's widget visualization, which manages
 * various UI gadgets such as the header and sub-header blocks of text.
 */
public final class DescribedPanel implements ComponentHost2
{
    /**
     * Border and border color drawn around slot.
     */
    private static Color borderColor;
    private static Border panelBorder;
    

    /**
     * Background color for panel.
     */
    private static Color defaultBackground = Color.WHITE;
    
    List listeners = new ArrayList();
    private final JPanel contentPanel;
    
    /**
     * Child slot visualization. 
     */
    final JPanel gridPanel;
    
    private final Binder2 dragHandler;
    
    /** 
     *  Handles utility panel at top of slot. 
     */
    private final SlotPresenter header;
    
    /**
     * Handles toolbar attached to this slot.
     */
    private final FormattedValueLabel toolbarHolder;
    
    /**
     * Pluggable action button location on the right.
     */
    private final FormattedValueLabel actionHolder;
    
    /**
     * Title text that is not normally visible.
     */
    private final JLabel descriptionLabel;
    
    private final JPanel descriptionPanel;
    
    /**
     * Options for this slot widget group. 
     */
    private final NodeConfig settings;
    
    /**
     * True if slot is selected.
     */
    private boolean selected;
    
    /**
     * True is slot is highlighted by a drop.
     */
    private boolean highlighted;
    
    /**
     * Parent plugin data structure.
     */
    private final HierarchyNode context;
    
    /**
     * Parent core business logic data structure.
     */
    private final Scope owner;
    
    
    /**
     * The border is built from borderColor, so the colour must be set first. This one border
     * instance is shared by every panel.
     */
    static
    {
        borderColor = Color.gray;
        panelBorder = BorderFactory.createLineBorder(borderColor);
    }


    /**
     * Constructor.
     * 
     * @param n the owning component data structure.
     * @param settings user configuration options.
     */
    public DescribedPanel(Scope n, NodeConfig settings)
    {
        // The operands and the description source are built once here and passed down the
        // constructor chain.
        this(n, new ModelOperands(n), 
            describe(n), 
            settings);
    }
    
    
    /**
     * Constructor.
     * 
     * @param n owning component data structure.
     * @param description supplier of setting-dependent subheading text.
     * @param operands convenience source of information about the owning node
     * data structure and plugin.
     * @param settings user configuration options.
     */
    private DescribedPanel(final Scope n, 
        ModelOperands operands,
        Accessor description, NodeConfig settings)
    {
        // No slot description is passed, and the description label gets the fixed text
        // "description".
        this(n,
            createIcon(operands.getIconSource(), operands.getIconDetail(),
                settings.isCompact()),
                operands.getShortLabel(), 
                operands.getLabelExtender(),
                description,
                null,
                "description", settings);
    }
    
    
    /**
     * Constructor.  Not very nice.
     * 
     * @param n component data structure.
     * @param nIco icon at top of UI
     * @param shortLbl fixed label slot gets at start
     * @param labelExtender short label source, 
     * @param enableSupport action button data source.
     * @param slotDescription not used.
     * @param description text of the description label.
     * @param settings domain object which holds options for this slot.
     */
    private DescribedPanel(Scope n, Accessor nIco, 
        Accessor
        shortLbl, Accessor labelExtender, Accessor enableSupport,
        ValueHolder7 slotDescription, String description, NodeConfig settings)
    {  
        // Every final component is created before any of the setup below uses it.
        this.contentPanel = new JPanel(new ColumnLayout());
        this.gridPanel = new JPanel(new GridLayout(1, 0, 1, 0));
        this.dragHandler = new Binder2();
        this.toolbarHolder = new FormattedValueLabel();
        this.actionHolder = new FormattedValueLabel();
        this.descriptionLabel = new JLabel();
        this.descriptionPanel = new JPanel(new BorderLayout());
        /* End of ugly huge initializer */
        
        owner = n;
        // n must not be null; its hierarchy node becomes the context passed to every export in
        // configure.
        context = n.getHierarchyNode();
        this.settings = settings;
        
        /* The slotDescription parameter is not used. */
        this.header = new SlotPresenter(settings, 
            shortLbl, 
            null, 
            nIco);
        
        /* Set up toolbar */
        this.toolbarHolder.setFont(PortalLookAndFeel.getHeaderFont());
        Accessor headerSource;
        // A compact, editable slot shows the short label, optionally joined with "-" and the
        // extender. Any other slot shows the extender alone.
        if (this.settings.isCompact() && !this.settings.readOnly)
        {
            if (this.settings.isExtendedLabel())
            {
                headerSource = 
                    new CompositeValue(new Accessor[] { shortLbl, 
                            new ConstantValue("-"), 
                            labelExtender },
                        new ConcatFunction());
            }
            else
            {
                headerSource = shortLbl;
            }
        }
        else
        {
            headerSource = labelExtender;
        }
        
        // The suffix is read once here, so later changes to the setting are not reflected.
        toolbarHolder.bind(
            new CompositeValue2(new Accessor[] { headerSource, new ConstantValue(this.settings.getLabelSuffix()) })
            );
        
        /* Set up description label */
        descriptionLabel.setFont(PortalLookAndFeel.getLabelFont());
        descriptionLabel.setText(description);
        descriptionLabel.setName("descriptionLabel");
        descriptionPanel.setOpaque(false);
        
        /* Set up action button location */
        actionHolder.setFont(PortalLookAndFeel.getLabelFont());
        // Visibility comes from the settings once, at construction.
        actionHolder.getComponent().setVisible(settings.isActionVisible());
        actionHolder.bind(enableSupport);
        
        /* This is what the user sees. */
        contentPanel.setBorder(panelBorder);
        final JComponent header = this.header.getComponent();
        contentPanel.add(header, 
            new GridConstraints(0, 
                0, 
                1, 
                3, 
                0.0, 
                1.0, 
                GridBagConstraints.NORTH, 
                GridBagConstraints.VERTICAL, 
                new Insets(0, 0, 0, 0), 
                0, 
                0));
        
        // The toolbar, action button and description panel are added only when the header is
        // shown. Otherwise the content panel holds just the header.
        if (this.settings.isHeaderShown())
        {
            header.setBorder(
                BorderFactory.createMatteBorder(0, 0, 0, 1, borderColor));
            
            /* Inset topology block contents from the left */
            if (this.settings.isToolbarShown())
            {
                contentPanel.add(toolbarHolder.getComponent(), 
                    new GridConstraints(1, 0, 1, 1, 1.0, 
                        0.0, 
                        GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.NONE, 
                        new Insets(0, 3, 0, 0), 0, 0));
            }
    
            /* Add the action button location. */
            contentPanel.add(actionHolder.getComponent(), 
                new GridConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(0, 4, 0, 2), 0, 0));
    
            // The description panel appears only in non-compact mode. With a toolbar it sits
            // beside it; without one it takes the toolbar's row.
            if (!this.settings.isCompact())
            {
                if (this.settings.isToolbarShown())
                {
                    contentPanel.add(descriptionPanel, new GridConstraints(1, 1, 2, 1, 0.0, 0.0,
                            GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, 
                            new Insets(0, 0, 0, 1), 0, 0));
                }
                else
                {
                    contentPanel.add(descriptionPanel, new GridConstraints(1, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                        new Insets(2, 34, 2, 1), 0, 0));
                    
                }
            }
        }
        
        final Scope boundScope = n;
        final DescribedPanel panel = this;
        /* Set up child slot visualization. */
        gridPanel.setOpaque(false);
        // One accessor is shared by the binder and the updater, so both follow the same child
        // source.
        final Accessor idAccessor = 
            TrapOidMap.createFromDevice(boundScope);
        
        /* Bind the child slots to the grid panel. */
        dragHandler.bind(idAccessor, gridPanel,
            new IconListUpdater(panel, idAccessor));
        
        // The grid panel goes inside the description panel, so child slots are visible only where
        // the description panel was added above.
        setComponent(gridPanel);
        
        /* Start with an empty data model. */
        this.setDataModel(DataModel.EMPTY);
        
        // Selected and highlighted both start false, so the panel begins with the default
        // background.
        updateBackground();
    }
    
    
    /**
     * Builds the description source of the node; the node's description
     * accessor is fetched once and shared.
     */
    private static Accessor describe(Scope n)
    {
        final Accessor source = SlotDescriptions.create(n);
        return new CompositeValue(
            new DescriptionOperation(source, n),
            new Accessor[] { source });
    }
    
    
    /**
     * Builds the icon source from the icon accessors, each fetched once.
     */
    private static Accessor createIcon(Accessor iconSource,
        Accessor iconDetail, boolean compact)
    {
        return new ArgumentedOperation(
            new IconFunction(iconSource, iconDetail, compact),
            iconSource,
            iconDetail);
    }
    
    
    private void updateBackground()
    {
        Color color;
        // Selection takes precedence over drop highlighting.
        if (selected)
        {
            color = wmt.common.gui.utilities.PortalLookAndFeel.getColor("PrimaryTwo");
        }
        else if (highlighted)
        {
            color = wmt.common.gui.utilities.PortalLookAndFeel.getColor("PrimaryThree"); 
        }
        else
        {
            color = defaultBackground;
        }
        
        contentPanel.setBackground(color);
    }



    public final void setComponent(JComponent c)
    {
        // Clearing first keeps exactly one child in the description panel.
        descriptionPanel.removeAll();
        descriptionPanel.add(c, BorderLayout.CENTER);
    }
    

    public final JComponent getComponent()
    {
        return contentPanel;
    }


    
    public final void setSelected(boolean selected)
    {
        this.selected = selected;
        updateBackground();
    }
    
    
    public final void setHighlighted(boolean highlighted)
    {
        this.highlighted = highlighted;
        updateBackground();
    }


    public final void setPosition(EdgePosition rz)
    {
        // Not used.
    }
    
    
    public final void setOrientation(EdgePosition rc)
    {
        // Not used.
    }
    

    public final void setDataModel(DataModel m)
    {
        // update our simple view.
        header.setDataModel(m);
    }
    
    
    public final void setSelectionHandler(javax.swing.event.MouseInputAdapter m)
    {
        // Only components present at this moment get the handler; children added later do not.
        addInputHandler(contentPanel, m, settings);
    }
    
    
    public final void removeSelectionHandler(javax.swing.event.MouseInputAdapter m)
    {
        removeInputHandler(contentPanel, m);
    }
    
    /**
     * Clicking and hovering over the slot receives feedback.  Children are
     * registered as well.
     * 
     * @param source visible slot.
     * @param selectionHandler hander which receives input events.
     * @param settings configuration options for this panel.
     */
    private static void addInputHandler(JComponent source, javax.swing.event.MouseInputAdapter selectionHandler,
        NodeConfig settings)
    {
        /* Register listeners and set the cursor. */
        source.addMouseListener(selectionHandler);
        source.addMouseMotionListener(selectionHandler);
        source.setCursor(NodeConfig.getHandCursor());
        
        /* Recursively add listener to children. */
        final Component children[] = source.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            // Every child must be a JComponent, or this cast throws ClassCastException.
            final JComponent component = (JComponent)children[i];
            addInputHandler(component, selectionHandler, settings);
        }
    }
    
    
    private static void removeInputHandler(
        final JComponent container,
        final javax.swing.event.MouseInputAdapter selectionHandler)
    {
        /* Unregister listeners from self. */
        container.removeMouseListener(selectionHandler);
        container.removeMouseMotionListener(selectionHandler);
        ListenerUtilities.removeMouseListener(container, selectionHandler);
        ListenerUtilities.removeMouseMotionListener(container, (MouseMotionListener) selectionHandler);
    }
    

    public final void setProperty(InputHandler listener, Object stateValue)
    {
        // The listener is attached before its forwarder is installed. Each call adds another
        // forwarder, and earlier ones stay registered.
        listener.attach(stateValue, this, true);
        setSelectionHandler(new InputForwarder(
            listener, stateValue));
    }


    public final NamedItemPanel getLayout()
    {
        return null;
    }


    public final Accessor getValueSource()
    {
        // A new empty map is returned on every call.
        return new ConstantValue(new HashMap());
    }
    

    public final ComponentHost2 getParentPanel()
    {
        return this;
    }


    public final void configure(HierarchyNode gc, DependencyRegistry df, PortDirection[] ls)
    {
        // A null manager is allowed. It skips registration but is still passed to each export.
        if (df != null)
        {
            df.register(this);
        }
        PortDirection[] entries = ls;
        // ls must not be null; an empty array exports nothing.
        for (int i = 0; i < entries.length; i++)
        {
            PortDirection od = entries[i];
            settings.getExporter().export(df, this,
                gc, od, this.context);
        }
    }


    public final JComponent getLabel()
    {
        return null;
    }
    

    /** The header's alarm state, made when a state is first shown. */
    private JLabel stateLabel;

    /**
     * Shows an alarm state in the header: the state's alarm icon beside the title (none while no
     * data is read, when the title is greyed).
     */
    public final void setState(wmt.common.framework.AlarmState state)
    {
        if (stateLabel == null)
        {
            stateLabel = new JLabel();
            header.getComponent().add(stateLabel, BorderLayout.EAST);
        }
        wmt.common.gui.utilities.Icons icon;
        switch (state)
        {
            case OK: icon = wmt.common.gui.utilities.Icons.ALARM_CLEAR; break;
            case WARNING: icon = wmt.common.gui.utilities.Icons.ALARM_WARNING; break;
            case MINOR: icon = wmt.common.gui.utilities.Icons.ALARM_MINOR; break;
            case MAJOR: icon = wmt.common.gui.utilities.Icons.ALARM_MAJOR; break;
            case CRITICAL: icon = wmt.common.gui.utilities.Icons.ALARM_CRITICAL; break;
            default: icon = null;
        }
        stateLabel.setIcon(icon == null ? null : icon.getIcon(this, false));
        stateLabel.setToolTipText(state.toString());
        setDataModel(state == wmt.common.framework.AlarmState.NO_DATA ? DataModel.EMPTY : DataModel.DEFAULT);
        header.getComponent().revalidate();
    }
}
