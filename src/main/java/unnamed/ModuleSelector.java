package unnamed;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.KeyBindings;
import wmt.common.sensormodels.MeasurementSource;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Panel that shows the tree holding the selected component, plus a button that opens a popup of
 * all selectable components. While disabled, a blank card replaces the tree.
 */
public final class ModuleSelector extends ContainerPanel
{
    final JPopupMenu popupMenu; //Menu containing the selectable components
    final JButton selectButton; //Menu button, used to open menu for module selection
    final ComponentTree menuView; //Collapsed component display
    final ComponentTree componentView; //Component tree display
    private final ViewportResizer selectionListener = new ViewportResizer(this);
    private final List listeners = new ArrayList(); //List of ModuleSelector listeners
    private final ComponentSearchStrategy hierarchy;
    final JScrollPane scrollPane;
    ConfigurableComponent selected;
    private ConfigurableComponent lastSelected;
    private JPanel cards = new JPanel(); //Panel to hold ModuleSelector cards
    private CardLayout cardLayout = new CardLayout();
    private JComponent blankPanel = new JPanel(); //Shown in place of the menu view when disabled
    private DoubleClickHandler2 menuOptions; //Click handler for the menu view
    private final JComponent container;
    private final Scope provider;
    private List currentSelection;
    boolean dirty;
    private static final int MAXIMUM_HEIGHT = 500; //Maximum height of the selection popup
    private static final String CARD_BLANK = "BlankComponent";
    private static final String CARD_CONTAINER = "TopContainer";
    private final NodeConfig nodeConfig;

    public ModuleSelector(JComponent comp, Scope cbp, ComponentSearchStrategy hv)
    {
        super(new ColumnLayout());
        // Starts dirty so the first setComponents call is never skipped by its early return.
        dirty = true;
        nodeConfig = (new NodeConfig()).withDefaults();
        provider = cbp; //Passed to the popup menu handler
        container = comp; //Passed to the popup menu handler as its parent component
        hierarchy = hv; //Used to match the selected component
        menuOptions = new DoubleClickHandler2();
        menuOptions.disable(false);
        menuView = new ComponentTree(false, true, false, nodeConfig); 
        menuView.setHintText("Right click for menu");
        menuView.setBorder(null);
        menuView.addSelectionListener(new MenuViewListener(this));
        menuView.addClickHandler(menuOptions);
        componentView = new ComponentTree(false, true, false, nodeConfig); //Create component panel
        componentView.addSelectionListener(new ComponentViewListener(this));
        componentView.addViewportResizer(selectionListener);
        scrollPane = new JScrollPane(componentView);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getVerticalScrollBar().setUnitIncrement(30);
        scrollPane.setBorder(null);
        popupMenu = new JPopupMenu();
        popupMenu.add(scrollPane);
        selectButton = new JButton("Select new module (F9)");
        selectButton.setIcon(Icons.SELECT_MODULE.getIcon(this, false));
        selectButton.setHorizontalTextPosition(SwingConstants.LEFT);
        selectButton.addActionListener(new SelectButtonListener(this));
        blankPanel.setBackground(wmt.common.gui.utilities.PortalLookAndFeel.getColor("SecondaryTwo"));
        RoundedBorder rb = new RoundedBorder(3);
        rb.setColor(Color.GRAY);
        blankPanel.setBorder(rb);
        blankPanel.setEnabled(false);
        blankPanel.setPreferredSize(NodeConfig.DEFAULT_SIZE);
        cards.setLayout(cardLayout);
        cards.add(menuView, CARD_CONTAINER);
        cards.add(blankPanel, CARD_BLANK);
        add(cards, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(selectButton, new GridConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(0, 12, 0, 0), 0, 0));
        KeyBindings.register(this, 120, new SelectButtonListener(this)); //120 is the F9 key code
    }

    /**
     * @param components Array of selectable components.
     * <br>
     * Description: Fills the componentView with the components in the components array and
     * keeps the current selection where it can still be found among them.
     */
    public final void setComponents(final ConfigurableComponent[] components)
    {
        List list = Arrays.asList(components);
        
        // Skips the rebuild only when the same components arrive and nothing has marked the view
        // dirty. selectComponent and changeSelection set dirty to force the next rebuild.
        if (Preconditions.equalOrNull(list, currentSelection) && !dirty)
            return;
        
        dirty = false;
        
        componentView.setRoots(list, new InputHandler("component selection"), hierarchy);
        currentSelection = list;
        
        // The old selection is looked up again by equals, since the new trees may hold different
        // instances.
        if (selected != null)
        {
            ConfigurableComponent localSelected = selected;
            ConfigurableComponent selection = null;
            
            // Roots are searched in array order and the first match wins.
            for (int i = 0; i < components.length; i++) {
                selection = findComponent(localSelected, components[i]);
                if (selection != null)
                    break;
            }
            selected = selection;
            
            if (selected != null)
            {
                ConfigurableComponent local = selected;
                // A component the search strategy rejects is replaced by the strategy's match; the
                // assert expects one to exist.
                local = hierarchy.matches(local) ? local : hierarchy.findMatch(local);
                
                
                assert local != null;
                
                // Listeners hear of it only when the strategy swapped the component or no
                // selection had been recorded yet.
                if (selected != local || lastSelected == null)
                {
                    selected = local;
                    lastSelected = selected;
                    refreshSelection();
                    notifyListeners();
                }
            }
        }
        
        // With no surviving selection the first entry is selected; an empty array leaves nothing
        // selected.
        if (selected == null && components.length > 0)
            componentView.selectFirst();
        refreshSelection();
    }

    /**
     * Depth-first search of component's subtree for a node equal to local; returns that node, or
     * null.
     */
    private static ConfigurableComponent findComponent(ConfigurableComponent local, ConfigurableComponent component)
    {
        if (local.equals(component))
            return component;
        
        for (int i = 0; i < component.getChildren().length; i++)
        {
            ConfigurableComponent found = findComponent(local, component.getChildren()[i]);
            if (found != null)
                return found;
        }
        
        return null;
    }


    /**
     * Follows getParent links up to the node that has no parent.
     */
    private static ConfigurableComponent rootOf(ConfigurableComponent component)
    {
        ConfigurableComponent root = component;
        for (; root.getParent() != null; root = root.getParent()) 
            ;
        return root;
    }

    /**
     * Description: Shows the root of the selected component in the menuView and selects the component there.
     */
    final void refreshSelection()
    {
        // The menu view shows only the single tree that holds the selection. With nothing selected
        // it is left as it was.
        if (selected != null && rootOf(selected) != null)
        {
            InputHandler tree = new InputHandler("component selection1");
            ConfigurableComponent root = rootOf(selected);
            List list = new ArrayList();
            list.add(root);
            menuView.setRoots(list, tree, hierarchy);
            menuView.select(selected);
        }
    }

    public final void addListener(Callback listener)
    {
        // Duplicates are ignored so each listener is called once per change.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public final void removeListener(Callback listener)
    {
        listeners.remove(listener);
    }

    /**
     * Description: Forces a change of the selected component.
     * It will select the defined component, but will not notify any listeners,
     * nor will it try and match the selected component to other components of the 
     * same class or the same component.
     */
    public final void selectComponent(ConfigurableComponent component)
    {
        // A null argument clears lastSelected but keeps the current selection. Marking dirty makes
        // the next setComponents redo the matching.
        lastSelected = component;
        
        if (component != null)
            selected = component;
        
        dirty = true;
    }

    final void notifyListeners()
    {
        Callback listener;
        
        // The loop's update clause calls selectionChanged on each listener just fetched, so all
        // are called in registration order. Over a copy: a listener's screen may take its listener
        // off and put it back while it refills (PluginConfigView.handleChange).
        for (Iterator iterator = new ArrayList(listeners).iterator(); iterator.hasNext(); listener.run())
            listener = (Callback)iterator.next();

    }

    /**
     * @return Current value of selected
     */
    public final ConfigurableComponent getSelectedComponent()
    {
        return selected;
    }

    public final void setEnabled(boolean b)
    {
        super.setEnabled(b);
        
        // When disabled, the blank card takes the menu view's place.
        if (b)
            cardLayout.show(cards, CARD_CONTAINER);
        else
            cardLayout.show(cards, CARD_BLANK);
    }

    public final void updateModels(ConfigModel models, MeasurementSource measurements, ProtectionGroupSource protectedGroups)
    {
        menuView.setModelAdapter(new SensorModelAdapter(models, measurements));
        componentView.setModelAdapter(new SensorModelAdapter(models, measurements));
    }

    public final void showDetails(LaunchMenuProvider menuProvider)
    {
        PopupMenuHandler handler;
        (handler = new PopupMenuHandler(container, provider.getProvider(), PopupMenuHandler.primaryMenuItems, false)).addProvider(menuProvider);
        menuOptions.setListener(handler);
    }

    /**
     * Caps only the height, e.g. 300x800 becomes 300x500 while 300x200 stays as is.
     */
    static Dimension limitHeight(Dimension dimension)
    {
        return new Dimension(dimension.width, Math.min(dimension.height, MAXIMUM_HEIGHT) );
    }

    /**
     * Description: Shows the component selection popup below the select button
     */
    public final void showMenu()
    {
        requestFocusInWindow();
        Dimension d = componentView.getPreferredSize();
        d = limitHeight(d);
        int width = d.width;
        int height = d.height;
        // Hands the tree's current size to the resizer before the selection is cleared and the
        // viewport resized.
        selectionListener.setPendingSize(componentView.getSize());
        componentView.select((ConfigurableComponent)null);
        scrollPane.getViewport().setPreferredSize(new Dimension(width, height));
        // The x offset is the button width minus the popup width, so the popup's right edge lines
        // up with the button's. For example, a 150 wide button and a 300 wide popup give x = -150.
        int position = (int) popupMenu.getPreferredSize().getWidth();
        popupMenu.show(selectButton, selectButton.getWidth() - position, selectButton.getHeight());
    }

    /**
     * Description: Selects the given component and notifies listeners if the selection changed.
     */
    final void changeSelection(ConfigurableComponent component)
    {
        // Compared by identity; choosing the same instance again does nothing.
        if (selected != component)
        {
            selected = component;
            // Marks dirty so the next setComponents is not skipped.
            dirty = true;
            refreshSelection();
            notifyListeners();
        }
    }

    final void hidePopup()
    {
        popupMenu.setVisible(false);
    }

    final boolean isPopupVisible()
    {
        return popupMenu.isVisible();
    }
}
