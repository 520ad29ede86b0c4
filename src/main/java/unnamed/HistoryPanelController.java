package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.help.HelpTopic;
import wmt.common.framework.ModuleType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.TaskSplitter;
import wmt.common.framework.TrackerEventListener;

/**
 * Wraps a delegate ComponentItem and shows a panel chosen by the type of the selected component.
 * If no registered type matches, it falls back to the attached panel, then to the default panel.
 */
public final class HistoryPanelController implements ComponentItem
{

    private final AppContext context;
    private final ControlTarget settings;
    
    ConfigurableComponent currentSelection = null;
    
    final ListenerRegistry dispatcher;
    
    /**
     * Maps each ModuleType to its RegisteredPanel. There is one entry per type.
     */
    final Map panelsByKey = new HashMap();
    
    /**
     * Stays null until selectPanel has run. getLevel falls back to the attached or default panel.
     */
    RegisteredPanel activeHandler;
    /**
     * Set only by attach. While it is null, unmatched selections use defaultHandler.
     */
    RegisteredPanel panelHandler;
    
    final RegisteredPanel defaultHandler;
    
    /**
     * The component item
     */
    private final ComponentItem delegate;
    
    /**
     * The panel view 'context key'
     */
    ComponentKey lastQuery;
    
    /**
     * The last key selection request
     */
    TrackerEventListener lastRequest;
    
    /**
     * Component model listener
     */
    final SelectionSetter modelListener = new SelectionSetter(this);
    
    /**
     * The last context listener requested
     */
    HelpViewer contextListener;

    public HistoryPanelController(String name, CircuitType2 desc,
        Component caption, AppContext pageContext, ControlTarget settings,
        EventHandler2[] handlers, ListenerRegistry dispatcher)
    {

        Preconditions.checkNoNulls(pageContext, settings, dispatcher);
        
        this.context = pageContext;
        this.settings = settings;
        this.dispatcher = dispatcher;

        // now the component item itself 
        this.delegate = new HelpAwareAction(name, desc, caption,
            pageContext, settings, handlers, HelpTopic.DEFAULT);
        
        // create the default
        final DefaultHelpPanel instance = new DefaultHelpPanel();
        // The default handler is built here, so selectPanel always has a last fallback.
        defaultHandler = createHandler(instance, instance, HelpTopic.DEFAULT);
    }
    
    public final String getName()
    {
        return this.delegate.getName();
    }
    
    public final Component getComponent()
    {
        return this.delegate.getComponent();
    }
    
    /**
     * Sets a request to go to a specific component
     */
    public final void setQuery(TrackerEventListener query)
    {
        // wait for the selection
        dispatcher.addObserver(this.modelListener);

        // clone locally
        TrackerEventListener clone;
        // modelListener is registered before the delegate gets the query. applyRequest later
        // unregisters it and passes lastRequest to the active panel.
        TaskSplitter builder;
        (builder = new TaskSplitter()).setTarget(query);
        // build is called twice, once for the delegate and once for lastRequest.
        clone = builder.createBranch();
        
        // keep a separate copy for the selected panel
        this.lastRequest = builder.createBranch();
        // The builder is cleared only after both builds.
        builder.seal();
        this.lastQuery = null;
        
        // just pass it on
        this.delegate.setQuery(clone);
    }
    
    public final void refresh()
    {
        this.delegate.refresh();
        // The default and attached handlers are not in panelsByKey, so they are refreshed
        // separately.
        this.defaultHandler.refresh();
        if (this.panelHandler != null)
            this.panelHandler.refresh();
        
        // Every registered panel is refreshed, not only the active one.
        for (Iterator it = panelsByKey.values().iterator(); it.hasNext();)
        {
            ComponentItem helpPanel;
            (helpPanel = (ComponentItem)it.next()).refresh();
        }
    }
    
    /**
     * Registers a panel for each of the given component types
     */
    public final void addView(ModuleType[] componentTypes, AbstractPanel panel,
        HelpTopic level, HelpNotice... notices)
    {
        // Registers with useServiceForHelp set to false.
        addView(componentTypes, panel, false, level, notices);
    }
    
    /**
     * Registers a component into the panel with a handler
     */
    public final void addView(ModuleType[] componentTypes, AbstractPanel panel,
        boolean useServiceForHelp, HelpTopic level, HelpNotice... notices)
    {
        addView(componentTypes, (Component)panel, (EventHandler2)panel,
            useServiceForHelp, level, notices);
    }
    
    /**
     * Register multiple components with unique classes but otherwise the same
     * handler
     */
    public final void addView(ModuleType[] componentTypes,
        Component caption, EventHandler2 handler, boolean useServiceForHelp,
        HelpTopic level, HelpNotice... notices)
    {
        // check each
        Preconditions.checkNoNulls(componentTypes);
        
        // now register each in turn
        for (int i = 0; i < componentTypes.length; i++)
        {
            // The array itself must be non-null. Each element is checked by the private overload.
            // The same caption and handler are shared by every type.
            addView(componentTypes[i], caption, handler, useServiceForHelp, level,
                notices);
        }
    }
    
    /**
     * Registers a component type to this controller
     */
    public final void addView(ModuleType componentType, AbstractPanel panel,
        HelpTopic level, HelpNotice... notices)
    {
        addView(componentType, (Component)panel, (EventHandler2)panel, false, level,
            notices);
    }
    
    /**
     * Registers a component type with a separate component and handler
     */
    public final void addView(ModuleType componentType, Component caption,
        EventHandler2 handler, HelpTopic level, HelpNotice... notices)
    {
        addView(componentType, caption, handler, false, level, notices);
    }
    
    /**
     * Adds a component into the panel for display using handler
     */
    private void addView(ModuleType componentType, Component caption,
        EventHandler2 handlers, boolean useServiceForHelp, HelpTopic level,
        HelpNotice... notices)
    {
        // The duplicate check is an assert, so it runs only with assertions enabled. Without them,
        // put replaces the earlier panel for that type.
        Preconditions.checkNoNulls(componentType, caption, handlers);
        
        assert !panelsByKey.containsKey(componentType);
        
        // create a new entity
        final RegisteredPanel created = createHandler(caption, handlers,
            useServiceForHelp, level, notices);
        
        this.panelsByKey.put(componentType, created);
    }
    
    /**
     * Sets the panel used when no registered type matches
     */
    public final void setPlaceholder(AbstractPanel caption)
    {
        setPlaceholder(caption, HelpTopic.DEFAULT);
    }
    
    /**
     * Sets the panel used when no registered type matches
     */
    public final void setPlaceholder(AbstractPanel caption, HelpTopic level)
    {
        Preconditions.checkNoNulls(caption);
        // A second attach replaces the first.
        this.panelHandler = createHandler(caption, caption, level);
    }
    
    /**
     * Shows help for a specific context help context
     */
    public final void showHelp(HelpViewer contextListener, ComponentKey lastQuery)
    {
        // set last values
        this.contextListener = contextListener;
        // contextListener is stored so that selectPanel can notify it when the panel changes. The
        // dispatcher is asked before the delegate shows help.
        this.dispatcher.setContext(lastQuery);
        this.delegate.showHelp(contextListener, lastQuery);
    }
    
    /**
     * Notification of the intent to use specified context listener
     */
    public final void showHelpFor(HelpViewer contextListener)
    {
        this.delegate.showHelpFor(contextListener);
    }
    
    /**
     * Gets the current Level on this control
     */
    public final HelpTopic getLevel()
    {
        if (this.activeHandler == null)
            return (this.panelHandler != null ? this.panelHandler : this.defaultHandler).getLevel();
        return this.activeHandler.getLevel();
    }
    
    public final void setActive(boolean visible)
    {
        // The active panel follows the delegate. Nothing happens for it before the first
        // selection.
        this.delegate.setActive(visible);
        
        // and the active also
        if (this.activeHandler != null)
            this.activeHandler.setActive(visible);
    }
    
    public final void reset()
    {
        this.delegate.reset();
        // and the active also
        if (this.activeHandler != null)
            this.activeHandler.reset();
    }
    
    /**
     * Default build method
     */
    private RegisteredPanel createHandler(Component caption, EventHandler2 handler, HelpTopic level)
    {
        return createHandler(caption, handler, false, level);
    }
    
    /**
     * Creates a new handler for the given panel
     */
    private RegisteredPanel createHandler(Component caption, EventHandler2 handler,
        boolean useServiceForHelp, HelpTopic level, HelpNotice... notices)
    {
        // make sure not null
        assert caption != null && handler != null;
        
        // Each handler is wrapped in a one-element array.
        return new RegisteredPanel(this, caption, this.context, this.settings,
            new EventHandler2[] {handler}, useServiceForHelp, level, notices);
    }

    /**
     * Checks whether a panel is registered for the type of the selection
     */
    static boolean isRegistered(HistoryPanelController controller,
        ConfigurableComponent selection)
    {
        for (Iterator it = controller.panelsByKey.keySet().iterator(); it.hasNext();)
        {
            // Compares the selection type with each key by identity. selection must be non-null.
            if (selection.getType() == it.next())
                return true;
        }
        return false;
    }

    /**
     * Resolves the selection for the key and shows the matching panel,
     * falling back to the attached or the default panel
     */
    static void selectPanel(HistoryPanelController controller, ComponentKey key)
    {
        // A null selection skips the type lookup and goes straight to the fallbacks.
        controller.currentSelection = controller.dispatcher.lookupHandle(key);
        ConfigurableComponent selection = controller.currentSelection;
        RegisteredPanel handler = null;
        if (selection != null)
            handler = (RegisteredPanel)controller.panelsByKey.get(selection.getType());
        if (handler == null)
            handler = (controller.panelHandler != null) ? controller.panelHandler
                : controller.defaultHandler;
        assert handler != null;
        controller.activeHandler = handler;
        // The context listener is told of the new help context only after the panel is displayed.
        controller.dispatcher.setComponentEnabled(handler.getComponent(), handler.getHandler());
        if (controller.contextListener != null && controller.activeHandler != null)
            controller.contextListener.contextChanged(controller.activeHandler.getHelpContext());
    }

    /**
     * Stops listening and passes the last request to the active panel
     */
    static void applyRequest(HistoryPanelController controller)
    {
        // Unregistering first means a single setQuery leads to at most one request being applied.
        controller.dispatcher.removeObserver(controller.modelListener);
        controller.activeHandler.setQuery(controller.lastRequest);
    }
}
