/*
 * Shows a layout table of protectable and protected components in one scope, next to a control
 * panel for the protection group of the selected component. The current selection is a
 * ProtectionContext held as the value of viewState. Pressing a component's box replaces it, and
 * markers reloaded from the protection model choose one when none is set. refreshProtectionState
 * finds the marker whose component matches the context and shows its group, or hides the controls.
 * The item methods change the channel model or open a chooser, and ask for a screen reload.
 */
package wmt.common.components;

import javax.swing.JComponent;

import unnamed.Accessor;
import unnamed.ActionManager;
import unnamed.ChannelModel;
import unnamed.CompositeFilter;
import unnamed.ContextItem;
import unnamed.DependencyRegistry;
import unnamed.FilterFactory;
import unnamed.InputHandler;
import unnamed.MainFrame;
import unnamed.MockyDevice;
import unnamed.NodeConfig;
import unnamed.PortType;
import unnamed.Preconditions;
import unnamed.ProtectionContext;
import unnamed.Scope;
import unnamed.ScopeTablePanel;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.NsmMarker;
import wmt.common.framework.PortDirection;
import wmt.common.framework.ProtectableComponent;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * Displays protection schemes, for configuration.
 */
public final class ProtectionPanel
    extends ServiceComponentBase
    implements DualComponentView, ItemCollection {

    private final NodeConfig settings = new NodeConfig().init();

    /**
     * Its controls stay hidden until refreshProtectionState finds a marker for the current
     * context.
     */
    private final ProtectionControlPanel controller = new ProtectionControlPanel(this);
    private final ScopeTablePanel layoutModel;
    final ChannelModel protectedModel;

    private final ComponentRegistry protectionModel;
    /**
     * Null until the first change event from the protection model, so containsItem, and
     * refreshProtectionState with a context set, need that event to have arrived.
     */
    private NsmMarker[] protectables = null;

    /**
     * Current presentation state (related to a layout selection).
     */
    private ProtectionModelSelector state = new ProtectionModelSelector();
    Scope protectionFilter; // current protection target.

    /**
     * Holds the current ProtectionContext as its value; the layout's DependencyRegistry and the
     * ViewStateListener are bound to it.
     */
    private InputHandler viewState = new InputHandler("protect layout view");

    /**
     * Constructs new panel.
     * @param  descriptor identity of this service.
     * @param protectedModel channel model of the protected components.
     * @param protectionModel protection scheme model.
     * @param protectionFilter scope used to filter the layout.
     */
    public ProtectionPanel(final ServiceDescriptor descriptor,
                           final ChannelModel protectedModel,
                           final ComponentRegistry protectionModel,
                           final Scope protectionFilter) {

        super(descriptor);
        this.protectionFilter = protectionFilter;
        
        // The layout filter combines the protectable and protected filters built from the same
        // scope.
        Accessor layoutFilter = CompositeFilter.create(
            FilterFactory.createProtectableFilter(this.protectionFilter),
            FilterFactory.createProtectedFilter(this.protectionFilter));
        
        layoutModel = new ScopeTablePanel(this.protectionFilter, 
            layoutFilter,
            new DependencyRegistry(viewState), settings);
       
        Preconditions.checkNoNulls(protectedModel, protectionModel);
        this.protectedModel = protectedModel;
        this.protectionModel = protectionModel;
        addServiceDependencies(this.protectedModel);
        addServiceDependencies(this.protectionModel);
        // Only the protection model is monitored, so onMonitoredModelChange reacts to that model
        // alone.
        addMonitoredModel(this.protectionModel);
        
        viewState.addHandler(new ViewStateListener(this));
        // A press on a component's box makes it the context, as the start's default does.
        viewState.addListener(item -> {
            ProtectionContext context = new ProtectionContext(
                ((ContextItem) item).getContextId().getId(), PortDirection.DEFAULT, PortType.defaultType);
            layoutModel.setPresenter(context);
            viewState.setValue(context);
        });
        // The controls start hidden because no context is chosen yet.
        controller.hideControls();
    }

    /**
     * Drops the channel at the component's location from the channel model, then asks for a screen
     * reload.
     */
    public void addItem(ProtectableComponent pc) {
        protectedModel.removeChannel(ComponentContext.forLocation(
            pc.getLocation()));
        reloadScreen();
    }
    /**
     * Opens a ProtectionChooser over the current markers, routed through a PathRouter on this
     * panel, then gives focus back to the main frame.
     */
    public void removeItem(final ProtectableComponent pc) {
        new ProtectionChooser(pc,
            protectables,
            new PathRouter(this)).show();
        MainFrame.getInstance().requestFocus();
    }
    
    /**
     * Resets the contexts of the channel at the component's location and reloads the screen.
     */
    public void updateItem(final ProtectableComponent pc) {
        protectedModel.getChannel(ComponentContext.forLocation(
            pc.getLocation())).resetContexts();
        reloadScreen();
    }
    /**
     * True as soon as any marker's protectable forms, with the given component, one of that
     * component's possible protection types.
     */
    public boolean containsItem(ProtectableComponent pc) {
        for (int i = 0; i < protectables.length; i++) {
            NsmMarker m = (NsmMarker) protectables[i];
            ProtectionType[] types = pc.getPossibleProtectionTypes();
            for (int j = 0; j < types.length; j++) {
                if (isProtectionTypeOf(pc, m
                    .getProtectable(), types[j])) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * False for the same object or when either side's service is not ready; otherwise true only if
     * the types from getProtectionTypesWith contain the given type by identity.
     */
    static boolean isProtectionTypeOf(final ProtectableComponent component, 
        final ProtectableComponent alt,
        final ProtectionType protectionType) {
            if (component == alt) {
                return false;
            }
            if (!component.getServiceState().isReady()) {
                return false;
            }
            if (!alt.getServiceState().isReady()) {
                return false;
            }
            ProtectionType[] types = component.getProtectionTypesWith(alt);
            for (int i = 0; i < types.length; i++) {
                ProtectionType m = (ProtectionType) types[i];
                if (m == protectionType) {
                    return true;
                }
                
            }
            return false;        
    }
    /**
     * Fires the ReloadScreen action with this panel as the source.
     */
    final void reloadScreen() {
        ActionManager.getInstance().fireAction("ReloadScreen", this);
    }
    final void refreshProtectionState() {
        ProtectionContext context = (ProtectionContext) viewState
            .getValue();
        NsmMarker current = null;
        ProtectableComponent currentProtectable = new MockyDevice();
        ProtectionType currentProtectionType = ProtectionType.NON_PROTECTED;

        // Each entry checks its own component, then its primary, then its secondary; a later match
        // overwrites an earlier one, so the last match across all markers wins.
        if (context != null) {
            NsmMarker[] entries = protectables;
            for (int l = 0; l < entries.length; l++) {
                NsmMarker entry = (NsmMarker) entries[l];

                if (matchesContext(context, entry)) {
                    current = entry;
                    currentProtectable = entry.getProtectable();
                }
                if (matchesContext(context, entry
                    .getPrimaryComponent())) {
                    current = entry;
                    currentProtectable = entry
                        .getPrimaryProtectable();
                }
                if (matchesContext(context, entry
                    .getSecondaryComponent())) {
                    current = entry;
                    currentProtectable = entry
                        .getSecondaryProtectable();
                }

                // Recomputed on every pass, but the protectable only changes on a match, so the
                // type ends up as that of the last match, or the MockyDevice default if nothing
                // matched.
                currentProtectionType = currentProtectable
                    .getProtectionType();
            }

        }
        // With no matching marker, or no context at all, the controls are hidden.
        if (current == null) {
            controller.hideControls();
            return;
        }

        controller.showProtectionGroup(current, protectionFilter);
        // The panel shown is chosen from the marker together with its protection type.
        controller.setPanel(state.selectModel(current,
            currentProtectionType));

    }


    /**
     * Matches when the component's scope target id equals the context id; a null context or a null
     * component never matches.
     */
    private static boolean matchesContext(final ProtectionContext context, final ConfigurableComponent x) {

        if (context == null) {
            return false;
        }

        if (x == null) {
            return false;
        }

        if (!x.getScope().getTarget().getId().equals(context.getContextId())) {
            return false;
        }

        return true;

    }

    protected void onMonitoredModelChange(final AttributedEvent event) {

        // Events from any other source are ignored.
        if (event.getSource() == protectionModel) {
            this.protectables = protectionModel.getMarkers();
            // With no context yet, every marker is set in turn as presenter and context, so the
            // last one stays selected; with no markers the context stays null.
            if (viewState.getValue() == null) {
                for (int i = 0; i < protectables.length; i++) {
                    NsmMarker protectable = (NsmMarker) protectables[i];
                    
                    ProtectionContext context = new ProtectionContext(
                        protectable.getScope().getTarget().getId(),
                        PortDirection.DEFAULT,
                        PortType.defaultType);
                    layoutModel.setPresenter(context);
                    viewState.setValue(context);
                }
            }
            // Runs whether or not a context was just chosen.
            refreshProtectionState();
        }
    }


    /**
     * Return layout component.
     *
     * @return GUI component.
     */
    public JComponent getFirstComponent() {
        return layoutModel.getComponent();
    }

    /**
     * Return protection settings component.
     *
     * @return GUI component.
     */
    public JComponent getSecondComponent() {

        // The control panel itself is returned as the second component.
        return controller;
    }

    /**
     * Update enabled/disabled state.
     */
    public void update() {
        controller.refresh();
    }

}
