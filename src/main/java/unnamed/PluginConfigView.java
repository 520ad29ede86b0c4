/*
 * Swing panel for choosing a module in a selector and showing that module's configuration content
 * beneath it. onEventB reads four models from a locked context and must run before handleChange,
 * which dereferences the stored module model. On a valid model, handleChange enables the inputs,
 * repopulates the selector, updates the availability notice and the content visibility, and
 * notifies registered Acceptors. fireSelectionChanged sends a ShowScreenEvent to the setResources
 * listeners only when the selected component actually changes. lookupHandle turns a ComponentKey
 * into a component by searching the session's module tree by id.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.AvailabilityDetails;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UnavailableDetails;
import wmt.common.framework.AlarmType;
import wmt.common.sensormodels.MeasurementSource;
import wmt.common.gui.utilities.GridConstraints;

public final class PluginConfigView extends AbstractPanel implements
                                                         ListenerRegistry {

   /**
    * Holds the listeners added through setResources and sends them the ShowScreenEvent built in
    * fireSelectionChanged.
    */
   private final ActionEventDispatcher detailsHelper = new ActionEventDispatcher();

   private final JPanel contentPanel = new JPanel();

   /**
    * Updated in handleChange with the selected component's availability details, or with fallback
    * unavailable details when nothing is selected.
    */
   final AvailabilityNotice unavailableNotice = new AvailabilityNotice(
                                                    this,
                                                    "The selected module is missing, not the expected type, or not ready.  Please select another module, or resolve the problem.",
                                                    AlarmType.plugInIncorrect);

   private final JPanel mainPanel = new JPanel();

   private final JLabel moduleLabel = new JLabel();

   /**
    * Groups the label, selector and notice so that handleChange enables them together and
    * updateCursor shows them together; the group starts disabled.
    */
   private final ValidityGroup inputGroup = new ValidityGroup();

   private static final ModelIdentifier modelKey = new ModelIdentifier(
                                                      ComponentKind.MODEL,
                                                      ColorKey.PRIMARY);

   private static final ModelIdentifier viewKey = new ModelIdentifier(
                                                     ComponentKind.VIEW,
                                                     ColorKey.PRIMARY);

   private static final ModelIdentifier sensorKey = new ModelIdentifier(
                                                       ComponentKind.SENSOR,
                                                       ColorKey.PRIMARY);

   private static final ModelIdentifier componentKey = new ModelIdentifier(
                                                          ComponentKind.COMPONENT,
                                                          ColorKey.PRIMARY);

   private static final ModelIdentifier extraKey = new ModelIdentifier(
                                                      ComponentKind.EXTRA,
                                                      ColorKey.PRIMARY);

   /**
    * Returned by createItems as the identifiers this view requests; onEventB reads the models
    * stored under the first four.
    */
   private static final ModelIdentifier[] keys = { modelKey, viewKey,
                                                  sensorKey, componentKey,
                                                  extraKey };

   /**
    * Null until onEventB runs; handleChange uses it without a null check.
    */
   private ModuleModel model = null;

   private final String pluginName;

   private final JPanel spacerPanel = new JPanel();

   /**
    * Set from setComponentEnabled's second argument; when true, handleChange shows the content
    * panel whatever state the selected component is in.
    */
   private boolean hasContent = false;

   private final ModuleSelector moduleCombo;

   private final ComponentSearchStrategy moduleFilter;

   /**
    * Listener on the selector; handleChange detaches it while replacing the selector's components
    * and reattaches it through refreshSelector.
    */
   private Callback selectionModel;

   /**
    * A HashSet of Acceptors, so adding the same listener twice registers it only once.
    */
   private final Set changeListeners = new HashSet();

   /**
    * The last key given to setContext; handleChange reads its name when notifying Acceptors, so it
    * must already be set whenever an Acceptor is registered and the model is valid.
    */
   private ComponentKey lastEvent;

   private ConfigModel configModel;

   private MeasurementSource sensorModel;

   private LaunchMenuProvider componentModel;

   /**
    * May be null, in which case lookupHandle resolves only keys that already hold a
    * ConfigurableComponent.
    */
   private final ControlSession moduleSource;

   /**
    * The last component fireSelectionChanged fired for, or the one restored by setContext;
    * comparing the selector against it suppresses repeat events.
    */
   private ConfigurableComponent selectedModule;

   public PluginConfigView(ControlSession moduleSource, Scope scope,
                              String pluginName,
                              ComponentSearchStrategy moduleFilter) {
      this.moduleSource = moduleSource;
      Preconditions.checkNoNulls(pluginName, moduleFilter);
      this.pluginName = pluginName;
      moduleCombo = new ModuleSelector(mainPanel, scope, moduleFilter);
      this.moduleFilter = moduleFilter;
      inputGroup.add(moduleLabel);
      inputGroup.add(moduleCombo);
      inputGroup.add(unavailableNotice);
      inputGroup.setEnabled(false);
      setName("PluginConfigView");
      mainPanel.setLayout(new BorderLayout());
      mainPanel.add(contentPanel,
                    "Center");
      contentPanel.setLayout(new BorderLayout());
      moduleLabel.setText("Module:");
      moduleLabel.setName(getName() + "ModuleLabel");
      moduleLabel.setToolTipText("Selected module - F9 to change");
      moduleLabel.setLabelFor(moduleCombo);
      moduleCombo.setRequestFocusEnabled(true);
      moduleCombo.setToolTipText("Selected module - F9 to change");
      moduleCombo.setName("ModuleCombo");
      selectionModel = new SelectionChangeNotifier(this);
      refreshSelector();
      spacerPanel.setPreferredSize(new Dimension(0, 0));
      setLayout(new ColumnLayout());
      setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      add(moduleLabel,
          new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 18, 12), 0, 0));
      add(moduleCombo,
          new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 12, 0), 0, 0));
      add(spacerPanel,
          new GridConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 680, 0));
      add(unavailableNotice,
          new GridConstraints(0, 2, 3, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
      add(mainPanel,
          new GridConstraints(0, 3, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
   }

   protected final ModelIdentifier[] createItems() {
      return keys;
   }

   /**
    * Caches the module, config, sensor and component models before forwarding the context to the
    * superclass; the selector gets the config and sensor models with a null third argument, then
    * the component model for its details.
    */
   public final void onEventB(Context lockedContext) {
      this.model = (ModuleModel) lockedContext.get(modelKey);
      this.configModel = (ConfigModel) lockedContext.get(viewKey);
      this.sensorModel = (MeasurementSource) lockedContext.get(sensorKey);
      this.componentModel = (LaunchMenuProvider) lockedContext.get(componentKey);
      moduleCombo.updateModels(this.configModel,
                               this.sensorModel, null);
      moduleCombo.showDetails(componentModel);
      super.handleEvent(lockedContext);
   }

   public final void handleChange(ValidatableModel source,
                               AttributedEvent modelEvent) {
      // An invalid model disables the inputs and changes nothing else, neither the selector's
      // components nor the Acceptors.
      inputGroup.setEnabled(model.isModelValid());
      if (model.isModelValid()) {
         ConfigurableComponent[] components = model.getComponents();
         // Detaching first means setComponents runs without selectionModel attached;
         // refreshSelector attaches it again afterwards.
         moduleCombo.removeListener(selectionModel);
         moduleCombo.setComponents(components);
         refreshSelector();
         ConfigurableComponent selectedComp = moduleCombo.getSelectedComponent();
         AvailabilityDetails details;
         // With nothing selected, fallback UnavailableDetails carry the plug-in-incorrect label
         // and the same text as the notice's default.
         if (selectedComp != null
             && selectedComp instanceof ConfigurableComponent)
            details = ((ConfigurableComponent) selectedComp).getAvailabilityDetails();
         else
            details = new UnavailableDetails(
                                                   AlarmType.plugInIncorrect
                                                      .getLabel(),
                                                   "The selected module is missing, not the expected type, or not ready.  Please select another module, or resolve the problem.");
         // With nothing selected, the usable flag passed is true; otherwise it is the usability of
         // the selection's service state.
         unavailableNotice.update(details,
                                  selectedComp != null ? selectedComp.getServiceState().isUsable() : true);
         // Once content has been supplied with a true flag, it stays visible; otherwise its
         // visibility follows the selected component's usability, and it is hidden when nothing is
         // selected.
         if (hasContent)
            setContentVisible(true);
         else {
            setContentVisible(selectedComp != null ? selectedComp.getServiceState().isUsable() : false);
            if (selectedComp != null
                && selectedComp.getServiceState().isRunning()) {
               // A running, available component triggers fireSelectionChanged, which still fires
               // nothing if the component matches selectedModule.
               boolean mustAccept = selectedComp instanceof ConfigurableComponent ? ((ConfigurableComponent) selectedComp).isComponentAvailable() : false;
               if (mustAccept)
                  fireSelectionChanged();
            }
         }
         // Iterates over a copy, so an Acceptor that adds or removes observers during accept
         // causes no ConcurrentModificationException.
         Iterator it = new ArrayList(changeListeners).iterator();
         while (it.hasNext()) {
            Acceptor ca = (Acceptor) it.next();
            // Each Acceptor gets a new ComponentKey that pairs the name from setContext's key with
            // the current selection.
            ca.accept(new ComponentKey(lastEvent.getName(),
                                       moduleCombo.getSelectedComponent()));
         }
      }
   }

   protected final void updateCursor(boolean usable) {
      super.updateCursor(usable);
      inputGroup.setVisible(usable);
   }

   private void refreshSelector() {
      moduleCombo.addListener(selectionModel);
   }

   /**
    * Replaces the content panel's single child and revalidates it; the boolean is stored in
    * hasContent for handleChange to use.
    */
   public final void setComponentEnabled(Component component,
                               boolean empty) {
      contentPanel.removeAll();
      contentPanel.add(component,
                       "Center");
      contentPanel.validate();
      contentPanel.repaint();
      hasContent = empty;
   }

   /**
    * Stores the key for handleChange and resolves its component; if the filter rejects that
    * component, the filter's match takes its place.
    */
   public final void setContext(ComponentKey event) {
      lastEvent = event;
      ConfigurableComponent restored = lookupHandle(event);
      if (restored != null) {
         if (!moduleFilter.matches(restored)) {
            restored = moduleFilter.findMatch(restored);
         }
      }
      // selectedModule is updated before the selector, so a fireSelectionChanged caused by this
      // selection finds the two equal and fires no event.
      selectedModule = restored;
      moduleCombo.selectComponent(restored);
   }

   public final void addObserver(Acceptor listener) {
      assert (listener != null);
      changeListeners.add(listener);
   }

   public final void removeObserver(Acceptor listener) {
      assert (listener != null);
      changeListeners.remove(listener);
   }

   private void setContentVisible(boolean usable) {
      contentPanel.setVisible(usable);
   }

   public final void setResources(ActionListener listener) {
      detailsHelper.addListener(listener);
   }

   /**
    * Fires only when the selector's component differs from selectedModule according to
    * Preconditions.equalOrNull, then records the new component so the same selection does not fire
    * twice.
    */
   final void fireSelectionChanged() {
      ConfigurableComponent current = moduleCombo.getSelectedComponent();
      if (!Preconditions.equalOrNull(current,
                                         selectedModule)) {
         selectedModule = current;
         // Listeners from setResources receive id 1001 and a key that names this plugin and the
         // new component, which may be null.
         detailsHelper.fireEvent(new ShowScreenEvent(
                                this, 1001,
                                new ComponentKey(pluginName, current)));
      }
   }

   public final void onStart() {
      super.onStart();
   }

   protected final void handleEvent(Context modelChanged) {
      super.handleEvent(modelChanged);
   }

   // Resolves the key's component directly, or by id among the provider's modules and their descendants.
   public final ConfigurableComponent lookupHandle(ComponentKey co) {
      Object ref = co.getComponent();
      if (ref instanceof ConfigurableComponent) {
         return (ConfigurableComponent) ref;
      }
      // A ComponentContext reference is matched by id against each root module from moduleSource
      // in order, and then depth-first through that root's descendants before the next root; the
      // first match wins.
      if (ref instanceof ComponentContext && moduleSource != null) {
         ComponentContext idFinder = (ComponentContext) ref;
         ConfigurableComponent[] roots = moduleSource.getConfigurableComponents();
         int i = 0;
         for (int n = roots.length; i < n; ++i) {
            ConfigurableComponent module = roots[i];
            if (ComponentContext.matchesId(module.getLocation().getId(),
                                                      idFinder.getId()))
               return module;
            ConfigurableComponent found = findModuleIn(
                                                 idFinder,
                                                 module.getChildren());
            if (found != null)
               return found;
         }
      }
      return null;
   }

   /**
    * Searches depth-first in child order and checks each node before its children; recursion goes
    * as deep as the tree, and the instanceof test skips null entries.
    */
   private static ConfigurableComponent findModuleIn(
                                            ComponentContext idFinder,
                                            ConfigurableComponent[] children) {
      int count = children.length;
      for (int i = 0; i < count; ++i) {
         ConfigurableComponent component = children[i];
         if (component instanceof ConfigurableComponent) {
            ConfigurableComponent module = (ConfigurableComponent) component;
            if (ComponentContext.matchesId(module.getLocation().getId(),
                                                      idFinder.getId()))
               return module;
            ConfigurableComponent found = findModuleIn(idFinder,
                                  module.getChildren());
            if (found != null)
               return found;
         }
      }
      return null;
   }
}
