/*
 * Maps a screen name to a ready-built ComponentItem for the main window, building that screen's
 * Swing panels on demand from the app context, control session, device entry and settings fixed at
 * construction. find is the single entry point: each known name selects a branch that builds
 * panels and wraps them in a HelpAwareAction, HelpableComponent, TabPageItem, WindowAttachAction
 * or HistoryPanelController with a help topic, while an unknown name yields null. Some names share
 * state kept in fields: the ConfEditNetworking branch creates the networking tabs that the
 * static-routing and trap-destination branches reuse, and the three reset names share tabs that
 * initResetTabs builds once. Most deferred-panel builders receive this factory, and
 * createDataProvider uses a factory's hasMatchingNode to choose between observed and static data.
 */
package wmt.common.app;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;

import unnamed.AbstractPanel;
import unnamed.ColumnLayout;
import unnamed.CircuitLoopbacksPanel;
import unnamed.LinkPluginConfigView;
import unnamed.StaticRoutingPanel;
import unnamed.TabbedPanel;
import unnamed.AppContext;
import unnamed.SupportPanel;
import unnamed.AlarmActionPanel;
import unnamed.ComponentItem;
import unnamed.IpConnectPanel;
import unnamed.DataProvider;
import unnamed.Preconditions;
import unnamed.EventHandler2;
import unnamed.PortRule;
import unnamed.ModuleResetView;
import unnamed.LookupFunction;
import unnamed.UnitProtectionConfigPanel;
import unnamed.EventBrowserPanel;
import unnamed.MainFrame;
import unnamed.CircuitType2;
import unnamed.ComponentKind;
import unnamed.EnableSecurityPanel;
import unnamed.Settings2;
import unnamed.TerminalVersionPanel;
import unnamed.AuxPortPanel;
import unnamed.StaticDataProvider;
import unnamed.GeneralPreferencesPanel;
import unnamed.WaitablePanel;
import unnamed.HelpAwareAction;
import unnamed.ReportPanel;
import unnamed.Status;
import unnamed.ComponentSearchStrategy;
import unnamed.InformationConfigPanel;
import unnamed.SoftwareStatusPanel;
import unnamed.Scope;
import unnamed.DeferredPanel;
import unnamed.AlarmIndicatorPanel;
import unnamed.VlanPanel;
import unnamed.PerformancePanel2;
import unnamed.ProtectionPanel2;
import unnamed.AlarmViewPanel;
import unnamed.HistoryPanel;
import unnamed.LicenseCertificatePanel;
import unnamed.ObservedDataProvider;
import unnamed.ControlTarget;
import unnamed.NetworkingPanel;
import unnamed.TabPageItem;
import unnamed.HelpNotice;
import unnamed.WindowAttachAction;
import unnamed.CircuitTabs;
import unnamed.ConfigBackupPanel;
import unnamed.ModelEntry;
import unnamed.BridgePortPanel;
import unnamed.ControlSession;
import unnamed.HtmlTextPanel;
import unnamed.SecurityPanel;
import unnamed.ClearHistoryPanel;
import unnamed.HistoryPanelController;
import unnamed.Layout;
import unnamed.PluginConfigView;
import unnamed.LabeledIconPanel;
import unnamed.DhcpServerPanel;
import unnamed.HelpableComponent;
import unnamed.TrapDestinationsPanel;
import unnamed.RestoreConfigurationPanel;
import unnamed.LicensePanel;
import unnamed.TributaryLineConfigPanel;
import unnamed.ModuleControlsPanel;
import unnamed.DataProviderBuilder;
import unnamed.HistoryPanel2;
import unnamed.PluginSettingsPanel;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortNode;
import wmt.common.framework.ModuleType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtilities;

/**
 * Creates panels using context / session objects.
 */
public final class PanelFactory implements LookupFunction {
   
   /**
    * Parent frame for the modal dialogs built by createDialog; it is also passed to the licensing,
    * software status and enable-security panels.
    */
   private MainFrame owner = null;
   private AppContext context;
   private ControlTarget session;
   /**
    * Its state and its isActive and isReadOnly results choose between panel variants in several
    * find branches.
    */
   final ModelEntry device;
   
   /**
    * Set by the ConfEditNetworking branch and later passed as the event handler of the
    * ConfEditStaticRouting item; null until that branch has run.
    */
   private StaticRoutingPanel staticRoutingPanel = null;
   /**
    * Tab container shared by the ConfEditNetworking, ConfEditStaticRouting and
    * ConfTrapDestinations items, so all three show the same tabs; each ConfEditNetworking lookup
    * replaces it.
    */
   private CircuitTabs networkingTabs;
   
   /**
    * Set together with the static-routing panel by the ConfEditNetworking branch and used as the
    * event handler of the ConfTrapDestinations item.
    */
   private TrapDestinationsPanel trapDestinations = null;
   
   /**
    * These three panels and diagnosticsTabs are created together by initResetTabs on the first
    * lookup of any reset name, then reused by every later lookup of DiagSoftwareReset,
    * DiagHistoryReset or DiagLockOut.
    */
   private ModuleResetView softwareReset;
   private ClearHistoryPanel historyReset;
   private DeferredPanel lockOut;
   private CircuitTabs diagnosticsTabs;
   
   /**
    * Handed to each CircuitTabs and PluginConfigView through setResources.
    */
   Settings2 resources;
   
   public PanelFactory(MainFrame owner, AppContext context,
                       ControlTarget session, ModelEntry device,
                       Settings2 resources) {
      
      // All five arguments go to the null check together before any field is set; find later
      // dereferences context, session, device and resources without checking them again.
      Preconditions.checkNoNulls(new Object[]{owner, context, session, resources, device});
      this.device = device;
      this.owner = owner;
      this.context = context;
      this.session = session;
      this.resources = resources;
      
   }
   
   /**
    * Returns the panel that matches the given component name.  The returned
    * ComponentItem always matches the provided name.  Null is returned if the
    * name is not known.
    */
   public ComponentItem find(String component) {
      
      // The argument's own equals method does the comparison, so a null name throws
      // NullPointerException. Branches are tested in order, and a match builds new panels on each
      // call, except for the fields that the networking and reset branches reuse.
      if (component.equals("SpecEnvironmentBar")) {
         
         // The same panel is both the displayed component and the only event handler of the
         // returned item.
         AlarmIndicatorPanel panel = new AlarmIndicatorPanel(createSessionInfo());
         
         return new HelpableComponent(
            "SpecEnvironmentBar", CircuitType2.SPEC_ENVIRONMENT_BAR, panel,
            this.context, this.session, new EventHandler2[]{panel}, true
         );
         
      } else if (component.equals("EditPreferences")) {
         
         return createScrolledPanel(
            "EditPreferences", CircuitType2.EDIT_PREFERENCES, new GeneralPreferencesPanel(), portal.help.HelpTopic.PREFERENCES
         );
         
      } else if (component.equals("InstLicensing")) {
         
         // An unlicensed device gets the licence entry panel; any other state gets the certificate
         // panel, with a Scope built from the current session state in the same way as
         // createSessionInfo.
         if (this.device.getState() == Status.UNLICENSED) {
            
            return createScrolledPanel(
               "InstLicensing", CircuitType2.INST_LICENSING, new LicensePanel(owner), portal.help.HelpTopic.LICENSING
            );
            
         } else {
            
            Scope info = new Scope(
               this.session.getState(),
               ComponentContext.DEFAULT
            );
            
            return createScrolledPanel(
               "InstLicensing", CircuitType2.INST_LICENSING, new LicenseCertificatePanel(owner, info), portal.help.HelpTopic.LICENSING
            );
            
         }
         
      } else if (component.equals("ConfEditInformation")) {
         
         return createScrolledPanel(
            "ConfEditInformation", CircuitType2.CONF_EDIT_INFORMATION, new InformationConfigPanel(), portal.help.HelpTopic.INFORMATION
         );
         
      } else if (component.equals("ConfEditPlugins")) {
         
         // for auxiliary port and alarm
         TabbedPanel ioTabs = new TabbedPanel();
         
         // The auxiliary panel is built at once, while the Alarm I/O tab is a DeferredPanel
         // holding an AlarmIoPanelBuilder that is given this factory.
         AuxPortPanel auxPanel = new AuxPortPanel();
         auxPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         AlarmIoPanelBuilder alarmIoBuilder = new AlarmIoPanelBuilder(this);
         final DeferredPanel alarmIoPanel = new DeferredPanel(alarmIoBuilder, true);
         
         ioTabs.addTab("Auxiliary", auxPanel, auxPanel);
         ioTabs.addTab("Alarm I/O", alarmIoPanel, alarmIoPanel);
         
         // The Ethernet view combines bridge-port configuration, a deferred priority-mapping panel
         // and VLAN tagging, each padded by a 12-pixel empty border.
         TabbedPanel configTabs = new TabbedPanel();
         
         final BridgePortPanel configPanel = new BridgePortPanel();
         configPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         
			final DeferredPanel priorityPanel = new DeferredPanel(new PriorityMappingPanelBuilder(this), true);
			priorityPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         
         final VlanPanel vlanPanel = new VlanPanel();
         vlanPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         
         configTabs.addTab("Configuration", configPanel, configPanel);
			configTabs.addTab("Priority Mapping", priorityPanel, priorityPanel);
         configTabs.addTab("VLAN Tagging", vlanPanel, vlanPanel);
         
         // The cast needs the session passed to the constructor to be a ControlSession at runtime,
         // or this line throws ClassCastException; every PluginConfigView branch below makes the
         // same cast.
         PluginConfigView plugin = new PluginConfigView(
            (ControlSession) this.session, createSessionInfo(), "ConfEditPlugins",
            ComponentSearchStrategy.CONFIGURATION
         );
         
         plugin.setResources(this.resources);
         
         // The scrolled plugin view is the group's base component, and the plugin is both its
         // event handler and its last argument; per-module views are then registered with addView
         // for lists of ModuleType values.
         HistoryPanelController group = new HistoryPanelController(
            "ConfEditPlugins", CircuitType2.CONF_EDIT_PLUGINS, wrapInScrollPane(plugin),
            this.context, this.session, new EventHandler2[]{plugin}, plugin
         );
         
         // op is true when the device state is not enabled and goes to both tributary line panels
         // as their second argument; their first argument is false for tributary types and true
         // for cross-connect.
         boolean op = !this.device.getState().isEnabled();
         
         group.addView(
            new ModuleType[]{ModuleType.TRIBUTARY, ModuleType.TRIBUTARY_GROUP},
            new TributaryLineConfigPanel(false, op), portal.help.HelpTopic.PLUGINS
         );
         
         group.addView(
            new ModuleType[]{ModuleType.CROSS_CONNECT},
            new TributaryLineConfigPanel(true, op), portal.help.HelpTopic.PLUGINS
         );
         
         // Plugin, card and slot types share one deferred options panel whose builder is given
         // this factory.
         group.addView(
            new ModuleType[]{ModuleType.PLUGIN, ModuleType.PLUGIN_CARD, ModuleType.PLUGIN_SLOT},
            new DeferredPanel(new PluginOptionsPanelBuilder(this), true), portal.help.HelpTopic.PLUGIN_OPTIONS
         );
         
         // Notices start empty, so an inactive device gets none; an active device gets TC_SET_GE
         // when its state equals PortRule.GIGABIT_ETHERNET and TC_SET otherwise.
         HelpNotice[] notices = new HelpNotice[0];
         if (this.device.isActive()) {
            if (this.device.getState() == PortRule.GIGABIT_ETHERNET) {
               notices = new HelpNotice[]{HelpNotice.TC_SET_GE};
            } else {
               notices = new HelpNotice[]{HelpNotice.TC_SET};
            }
         }
         
         // The Ethernet view uses the single-type form of addView, passing configTabs twice along
         // with the notices chosen above.
         group.addView(
            ModuleType.ETHERNET, configTabs, configTabs, portal.help.HelpTopic.PLUGINS, notices
         );
         
         group.addView(
            new ModuleType[]{ModuleType.PROTECTION, ModuleType.PROTECTION_SWITCH, ModuleType.PROTECTION_PORT},
            new PluginSettingsPanel(), portal.help.HelpTopic.PLUGINS
         );
         
         // One LinkPluginConfigView instance serves all five line, radio and link types.
         group.addView(
            new ModuleType[]{ModuleType.LINE, ModuleType.LINE_INTERFACE, ModuleType.RADIO,
								  ModuleType.LINK, ModuleType.LINE_GROUP},
            new LinkPluginConfigView(), portal.help.HelpTopic.LINK_PLUGINS
         );
         
         group.addView(
            ModuleType.AUXILIARY, ioTabs, ioTabs, portal.help.HelpTopic.AUXILIARY_IO
         );
         
         
         // The placeholder and its NON_CONFIGURABLE help topic are registered apart from the
         // views; its message covers modules that none of the views above handles.
         group.setPlaceholder(
            new LabeledIconPanel(
               "The selected module is non-configurable.  Please select another module.",
               Icons.INFO
            ),
            portal.help.HelpTopic.NON_CONFIGURABLE
         );
         
         return group;
         
      } else if (component.equals("ConfEditNetworking")) {
         
         // This branch assigns staticRoutingPanel, trapDestinations and networkingTabs before it
         // returns, and the ConfEditStaticRouting and ConfTrapDestinations branches depend on
         // that; a second lookup replaces all three with new instances.
         NetworkingPanel networkingPanel = new NetworkingPanel();
         
         // The routing panel receives the session state read at the moment of this lookup.
         this.staticRoutingPanel = new StaticRoutingPanel(
            this.session.getState()
         );
         
         this.trapDestinations = new TrapDestinationsPanel();
         
         DhcpServerPanel server = new DhcpServerPanel(new Layout());
         
         // Each tab is keyed by a component name and titled from the matching CircuitType2, which
         // lets the three items share this one container.
         this.networkingTabs = new CircuitTabs();
         this.networkingTabs.setBorder(createPanelBorder());
         this.networkingTabs.setResources(this.resources);
         
         this.networkingTabs.addTab(
            "ConfEditNetworking", CircuitType2.CONF_EDIT_NETWORKING.getTitle(),
            networkingPanel, "ConfEditNetworking"
         );
         
         this.networkingTabs.addTab(
            "ConfEditStaticRouting", CircuitType2.CONF_EDIT_STATIC_ROUTING.getTitle(),
            this.staticRoutingPanel, "ConfEditStaticRouting"
         );
         this.networkingTabs.addTab(
            "ConfTrapDestinations", CircuitType2.CONF_TRAP_DESTINATIONS.getTitle(),
            this.trapDestinations, "ConfTrapDestinations"
         );
         
         // Only networkingPanel is registered as this item's event handler; the other two panels
         // become the handlers of their own items.
         return new TabPageItem(
            "ConfEditNetworking", CircuitType2.NETWORKING, this.networkingTabs,
            this.context, this.session, new EventHandler2[]{networkingPanel},
            this.networkingTabs, portal.help.HelpTopic.NETWORKING
         );
         
      } else if (component.equals("ConfEditProtection")) {
         
         return createScrolledPanel(
            "ConfEditProtection", CircuitType2.CONF_EDIT_PROTECTION, new ProtectionPanel2(), portal.help.HelpTopic.PROTECTION
         );
         
      } else if (component.equals("ConfEditUnitProtection")) {
         
         return createScrolledPanel(
            "ConfEditUnitProtection", CircuitType2.CONF_EDIT_PROTECTION, new UnitProtectionConfigPanel(), portal.help.HelpTopic.UNIT_PROTECTION
         );
         
      } else if (component.equals("ConfEditStaticRouting")) {
         
         // Relies on an earlier ConfEditNetworking lookup; before that, networkingTabs and
         // staticRoutingPanel are still null, and this item receives those nulls.
         return new TabPageItem(
            "ConfEditStaticRouting", CircuitType2.CONF_EDIT_STATIC_ROUTING, this.networkingTabs,
            this.context, this.session, new EventHandler2[]{this.staticRoutingPanel},
            this.networkingTabs, portal.help.HelpTopic.STATIC_ROUTING
         );
         
      } else if (component.equals("ConfTrapDestinations")) {
         
         // Has the same dependency on ConfEditNetworking, here for trapDestinations.
         return new TabPageItem(
            "ConfTrapDestinations", CircuitType2.CONF_TRAP_DESTINATIONS, this.networkingTabs,
            this.context, this.session, new EventHandler2[]{this.trapDestinations},
            this.networkingTabs, portal.help.HelpTopic.TRAP_DESTINATIONS
         );
         
      } else if (component.equals("ConfEditTime")) {
         
         return createScrolledPanel(
            "ConfEditTime", CircuitType2.CONF_EDIT_TIME, new DeferredPanel(new TimePanelBuilder(this), false), portal.help.HelpTopic.TIME
         );
         
      } else if (component.equals("ConfEditCircuits")) {
         
         // An active device gets the circuits panel; otherwise it gets the drag variant plus the
         // CIRC_DRAG notice. These two are the only callers of createUnscrolledPanel.
         if (this.device.isActive()) {
            
            return createUnscrolledPanel(
               "ConfEditCircuits", CircuitType2.CONF_EDIT_CIRCUITS,
               new DeferredPanel(new CircuitsPanelBuilder(this), false), portal.help.HelpTopic.CIRCUITS
            );
            
         } else {
            
            return createUnscrolledPanel(
               "ConfEditCircuits", CircuitType2.CONF_EDIT_CIRCUITS,
               new DeferredPanel(new CircuitDragPanelBuilder(this), false),
               portal.help.HelpTopic.CIRCUITS, HelpNotice.CIRC_DRAG
            );
            
         }
         
      } else if (component.equals("ConfSoftwareManagement")) {
         
         SoftwareStatusPanel status = new SoftwareStatusPanel(this.owner);
         
         // A read-only device sees only the status panel; otherwise the status panel and a
         // deferred partial-download panel are shown as tabs.
         if (this.device.isReadOnly()) {
            
            return createScrolledPanel(
               "ConfSoftwareManagement", CircuitType2.CONF_SOFTWARE_MANAGEMENT,
               status, portal.help.HelpTopic.SOFTWARE_MANAGEMENT
            );
            
         } else {
            
            TabbedPanel tabs = new TabbedPanel();
            
            tabs.addTab(CircuitType2.CONF_SOFTWARE_MANAGEMENT.getTitle(), status, status);
            
            DeferredPanel download = new DeferredPanel(new PartialSoftwarePanelBuilder(this), false);
            
            tabs.addTab(CircuitType2.CONF_SOFTWARE_MANAGEMENT_PARTIAL.getTitle(), download, download);
            
            // The tabs are shown without a scroll pane and act as the only event handler, whereas
            // createScrolledPanel wraps the panel it registers.
            return new HelpAwareAction(
               "ConfSoftwareManagement", CircuitType2.CONF_SOFTWARE_MANAGEMENT, tabs,
               this.context, this.session, new EventHandler2[]{tabs},
               portal.help.HelpTopic.SOFTWARE_MANAGEMENT
            );
            
         }
         
      } else if (component.equals("ConfSoftwareManagementPartial")) {
         
         // Builds its own PartialSoftwarePanelBuilder and DeferredPanel, separate from the one
         // inside the ConfSoftwareManagement tabs.
         return createScrolledPanel(
            "ConfSoftwareManagementPartial", CircuitType2.CONF_SOFTWARE_MANAGEMENT_PARTIAL, new DeferredPanel(new PartialSoftwarePanelBuilder(this), false),
            portal.help.HelpTopic.SOFTWARE_MANAGEMENT
         );
         
      } else if (component.equals("ConfEditEnableSecurity")) {
         
         return createScrolledPanel(
            "ConfEditEnableSecurity", CircuitType2.CONF_EDIT_ENABLE_SECURITY, new EnableSecurityPanel(this.owner), portal.help.HelpTopic.SECURITY
         );
         
      } else if (component.equals("ConfEditSecurity")) {
         
         return createScrolledPanel(
            "ConfEditSecurity", CircuitType2.CONF_EDIT_SECURITY, new SecurityPanel(), portal.help.HelpTopic.SECURITY
         );
         
      } else if (component.equals("ConfAlarmActions")) {
         
         return createScrolledPanel(
            "ConfAlarmActions", CircuitType2.CONF_ALARM_ACTIONS, new AlarmActionPanel(),
            portal.help.HelpTopic.ALARM_ACTIONS
         );
         
      } else if (component.equals("DiagTerminalSummary")) {
         
         // isLowMemory is checked at lookup time; when it is true the summary carries the LOW_MEM
         // notice, otherwise no notices are passed.
         HelpNotice[] notices = new HelpNotice[0];
         if (IpConnectPanel.isLowMemory()) {
            notices = new HelpNotice[]{HelpNotice.LOW_MEM};
         }
         
         return createScrolledPanel(
            "DiagTerminalSummary", CircuitType2.DIAG_TERMINAL_SUMMARY, new DeferredPanel(new TerminalSummaryPanelBuilder(this), false),
            portal.help.HelpTopic.TERMINAL_SUMMARY, notices
         );
         
      } else if (component.equals("DiagProblemsEventBrowser")) {
         
         return createScrolledPanel(
            "DiagProblemsEventBrowser", CircuitType2.DIAG_PROBLEMS_EVENT_BROWSER,
            new EventBrowserPanel(), portal.help.HelpTopic.EVENT_BROWSER
         );
         
      } else if (component.equals("DiagSystemControls")) {
         
         PluginConfigView plugin = new PluginConfigView((ControlSession) this.session, createSessionInfo(), "DiagSystemControls", ComponentSearchStrategy.CONTROLS);
         plugin.setResources(this.resources);
         
         // ethernet diagnostics
         
         TabbedPanel tabs = new TabbedPanel();
         
         // The port-status tab is a WaitablePanel built from EthernetPanel2.defaultHandler, while
         // the MAC table goes through a deferred builder that is given this factory.
         WaitablePanel portStatusPanel = new WaitablePanel(portal.diagnostics.ethernet.EthernetPanel2.defaultHandler);
         
         DeferredPanel macTablePanel = new DeferredPanel(new MacTablePanelBuilder(this), true);
         
         portStatusPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         
         tabs.addTab("Port / Channel Status", portStatusPanel, portStatusPanel);
         tabs.addTab("MAC Address Table", macTablePanel, macTablePanel);
         
         HistoryPanelController group =
            new HistoryPanelController("DiagSystemControls", CircuitType2.DIAG_SYSTEM_CONTROLS, wrapInScrollPane(plugin), this.context, this.session, new EventHandler2[]{plugin}, plugin);
         
         // Each addView call here gets its own ModuleControlsPanel instance, although several
         // share the class; the boolean is true for the line, radio, link, port and line-interface
         // views and false for the tributary, protection and Ethernet views.
         group.addView(
            new ModuleType[]{ModuleType.LINE, ModuleType.RADIO, ModuleType.LINK,
									 ModuleType.LINE_GROUP, ModuleType.PORT, ModuleType.CHANNEL},
            new ModuleControlsPanel(), true, portal.help.HelpTopic.SYSTEM_CONTROLS
         );
         
         group.addView(
            new ModuleType[]{ModuleType.LINE_INTERFACE},
            new DeferredPanel(new SystemControlsPanelBuilder(this), true), true, portal.help.HelpTopic.SYSTEM_CONTROLS
         );
         
         group.addView(
            new ModuleType[]{ModuleType.TRIBUTARY, ModuleType.TRIBUTARY_GROUP, ModuleType.CROSS_CONNECT,
									 ModuleType.PROTECTION_SWITCH, ModuleType.PROTECTION, ModuleType.PROTECTION_PORT},
            new ModuleControlsPanel(), false, portal.help.HelpTopic.MODULE_CONTROLS
         );
         
         // A new AuxPortPanel, separate from the instance inside the ConfEditPlugins tabs.
         group.addView(
            ModuleType.AUXILIARY, new AuxPortPanel(),
            portal.help.HelpTopic.AUXILIARY_CONTROLS
         );
         
         group.addView(
            new ModuleType[]{ModuleType.ETHERNET}, tabs, tabs, false, portal.help.HelpTopic.ETHERNET_CONTROLS
         );
         
         group.addView(
            ModuleType.CONTROLLER, new ModuleControlsPanel(), portal.help.HelpTopic.DIAGNOSTIC_CONTROLS
         );
         
         group.setPlaceholder(
            new LabeledIconPanel(
               "The selected module has no diagnostic controls.  Please select another module.",
               Icons.INFO
            ),
            portal.help.HelpTopic.NO_CONTROLS
         );
         
         return group;
         
      } else if (component.equals("DiagHistory")) {
         
         PluginConfigView plugin = new PluginConfigView((ControlSession) this.session, createSessionInfo(), "DiagHistory", ComponentSearchStrategy.HISTORY);
         
         plugin.setResources(this.resources);
         
         HistoryPanelController group =
            new HistoryPanelController("DiagHistory", CircuitType2.DIAG_HISTORY,
            wrapInScrollPane(plugin), this.context, this.session,
            new EventHandler2[]{plugin}, plugin
         );
         // Link, line and radio use HistoryPanel2.defaultState and Ethernet uses
         // HistoryPanel.DEFAULT, each inside a WaitablePanel.
         group.addView(
            new ModuleType[]{ModuleType.LINK, ModuleType.LINE, ModuleType.RADIO},
            new WaitablePanel(HistoryPanel2.defaultState), portal.help.HelpTopic.HISTORY
         );
         group.addView(
            new ModuleType[]{ModuleType.ETHERNET},
            new WaitablePanel(HistoryPanel.DEFAULT), portal.help.HelpTopic.HISTORY
         );
         // This placeholder has no help topic and is registered before the LINE_INTERFACE view is
         // added.
         group.setPlaceholder(
            new LabeledIconPanel(
               "The selected module has no history data.  Please select another module.",
               Icons.INFO
            )
         );
         group.addView(
            ModuleType.LINE_INTERFACE, new DeferredPanel(new ModuleHistoryPanelBuilder(this), true), portal.help.HelpTopic.HISTORY
         );
         
         return group;
         
      } else if (component.equals("DiagParts")) {
         
         PluginConfigView plugin = new PluginConfigView((ControlSession) this.session, createSessionInfo(), "DiagParts", ComponentSearchStrategy.ALL_MODULES);
         
         plugin.setResources(this.resources);
         
         HistoryPanelController group = new HistoryPanelController(
            "DiagParts", CircuitType2.DIAG_PARTS, wrapInScrollPane(plugin),
            this.context, this.session, new EventHandler2[]{plugin}, plugin
         );
         
         // One HtmlTextPanel instance serves every module type in the list.
         group.addView(
            new ModuleType[]{
               ModuleType.LINE, ModuleType.LINE_INTERFACE,
               ModuleType.TRIBUTARY, ModuleType.POWER_SUPPLY,
               ModuleType.FAN, ModuleType.PROTECTION,
               ModuleType.SHELF, ModuleType.CHASSIS,
               ModuleType.CONTROLLER, ModuleType.PORT
            },
            new HtmlTextPanel(), portal.help.HelpTopic.PARTS
         );
         
         group.setPlaceholder(
            new LabeledIconPanel(
               "The selected module has no part information.  Please select another module.",
               Icons.INFO
            )
         );
         
         return group;
         
      } else if (component.equals("DiagCircuitLoopbacks")) {
         
         return createScrolledPanel(
            "DiagCircuitLoopbacks", CircuitType2.DIAG_CIRCUIT_LOOPBACKS,
            new CircuitLoopbacksPanel(), portal.help.HelpTopic.CIRCUIT_LOOPBACKS
         );
         
      } else if (component.equals("DiagPerformanceMonitor")) {
         
         PluginConfigView plugin = new PluginConfigView((ControlSession) this.session, createSessionInfo(), "DiagPerformanceMonitor", ComponentSearchStrategy.PERFORMANCE);
         plugin.setResources(this.resources);
         
         HistoryPanelController group = new HistoryPanelController(
            "DiagPerformanceMonitor", CircuitType2.DIAG_PERFORMANCE_MONITOR,
            wrapInScrollPane(plugin), this.context, this.session,
            new EventHandler2[]{plugin}, plugin
         );
         
         group.addView(
            new ModuleType[]{ModuleType.LINK, ModuleType.RADIO, ModuleType.LINE, ModuleType.LINE_INTERFACE},
            new DeferredPanel(new PerformancePanelBuilder(this), true), portal.help.HelpTopic.PERFORMANCE
         );
         
         group.addView(
            new ModuleType[]{ModuleType.PERFORMANCE_MONITOR},
            new DeferredPanel(new PerformanceSummaryPanelBuilder(this), true), portal.help.HelpTopic.PERFORMANCE_SUMMARY
         );
         
         // This builder receives the device entry instead of this factory, unlike the other
         // builders in this branch.
         group.addView(
            new ModuleType[]{ModuleType.ETHERNET},
            new DeferredPanel(new EthernetPerformancePanelBuilder(this.device), true), portal.help.HelpTopic.ETHERNET_PERFORMANCE
         );
         
         // Tributary modules get a PerformancePanel2 built at once, under the Ethernet performance
         // help topic.
         group.addView(
            new ModuleType[]{ModuleType.TRIBUTARY}, new PerformancePanel2(), portal.help.HelpTopic.ETHERNET_PERFORMANCE
         );
         
         group.setPlaceholder(
            new LabeledIconPanel(
               "The selected module has no performance data.",
               Icons.INFO
            )
         );
         
         return group;
         
      } else if (component.equals("DiagProblemsActiveAlarms")) {
         
         PluginConfigView plugin = new PluginConfigView((ControlSession) this.session, createSessionInfo(), "DiagProblemsActiveAlarms", ComponentSearchStrategy.ALL_MODULES);
         plugin.setResources(this.resources);
         
         HistoryPanelController group =
            new HistoryPanelController("DiagProblemsActiveAlarms",
            CircuitType2.DIAG_PROBLEMS_ACTIVE_ALARMS, wrapInScrollPane(plugin),
            this.context, this.session, new EventHandler2[]{plugin}, plugin
         );
         
         // One AlarmViewPanel instance serves all fifteen listed module types, alarm inputs and
         // outputs included.
         group.addView(
            new ModuleType[]{
               ModuleType.PLUGIN, ModuleType.PLUGIN_CARD,
               ModuleType.LINE, ModuleType.LINE_INTERFACE,
               ModuleType.RADIO, ModuleType.TRIBUTARY,
               ModuleType.TRIBUTARY_GROUP, ModuleType.POWER_SUPPLY,
               ModuleType.FAN, ModuleType.PROTECTION,
               ModuleType.CHASSIS, ModuleType.CONTROLLER,
               ModuleType.SHELF, ModuleType.ALARM_INPUT,
               ModuleType.ALARM_OUTPUT},
            new AlarmViewPanel(), true, portal.help.HelpTopic.ACTIVE_ALARMS
         );
         
         group.setPlaceholder(
            new LabeledIconPanel(
               "The selected module does not support alarm indication.  Please select another module.",
               Icons.INFO
            )
         );
         
         return group;
         
      } else if (component.equals("DiagSoftwareReset")) {
         
         // initResetTabs returns at once when the tabs already exist, so whichever of the three
         // reset names comes first builds all three panels, and the later names reuse them.
         initResetTabs();
         
         return new TabPageItem(
            "DiagSoftwareReset", CircuitType2.DIAG_SOFTWARE_RESET,
            this.diagnosticsTabs, this.context, this.session,
            new EventHandler2[]{this.softwareReset},
            this.diagnosticsTabs, portal.help.HelpTopic.SOFTWARE_RESET
         );
         
      } else if (component.equals("DiagHistoryReset")) {
         
         initResetTabs();
         
         return new TabPageItem(
            "DiagHistoryReset", CircuitType2.DIAG_HISTORY_RESET,
            this.diagnosticsTabs, this.context, this.session,
            new EventHandler2[]{this.historyReset},
            this.diagnosticsTabs, portal.help.HelpTopic.HISTORY_RESET
         );
         
      } else if (component.equals("DiagLockOut")) {
         
         initResetTabs();
         
         // lockOut is the DeferredPanel that initResetTabs wraps around a LockOutPanelBuilder.
         return new TabPageItem(
            "DiagLockOut", CircuitType2.DIAG_LOCK_OUT,
            this.diagnosticsTabs, this.context, this.session,
            new EventHandler2[]{this.lockOut},
            this.diagnosticsTabs, portal.help.HelpTopic.HISTORY_RESET
         );
         
      } else if (component.equals("FileRestore")) {
         
         RestoreConfigurationPanel panel = new RestoreConfigurationPanel();
         
         // Restore and backup attach to a window supplied by the panel itself, while the two help
         // items below get their dialog from createDialog.
         return new WindowAttachAction(
            "FileRestore", CircuitType2.FILE_RESTORE, panel.getWindow(),
            this.context, this.session, new EventHandler2[]{panel},
            portal.help.HelpTopic.FILE_TRANSFER
         );
         
      } else if (component.equals("FileBackup")) {
         
         ConfigBackupPanel panel = new ConfigBackupPanel();
         
         return new WindowAttachAction(
            "FileBackup", CircuitType2.FILE_BACKUP, panel.getDialog(),
            this.context, this.session, new EventHandler2[]{panel},
            portal.help.HelpTopic.FILE_TRANSFER
         );
         
      } else if (component.equals("HelpAboutWMT")) {
         
         TerminalVersionPanel panel = new TerminalVersionPanel();
         
         // The dialog title is the CircuitType2's toString value, not its getTitle value used for
         // tabs.
         return new WindowAttachAction(
            "HelpAboutWMT", CircuitType2.HELP_ABOUT_WMT,
            createDialog(panel, CircuitType2.HELP_ABOUT_WMT.toString()),
            this.context, this.session, new EventHandler2[]{panel},
            portal.help.HelpTopic.ABOUT
         );
         
      } else if (component.equals("HelpCustomerSupport")) {
         
         SupportPanel panel = new SupportPanel();
         
         PortalLookAndFeel.applyStyle(panel);
         // The 560 by 400 preferred size is set before createDialog puts the panel in the dialog
         // and centres it.
         panel.setPreferredSize(new Dimension(560, 400));
         
         return new WindowAttachAction(
            "HelpCustomerSupport", CircuitType2.HELP_CUSTOMER_SUPPORT,
            createDialog(panel, CircuitType2.HELP_CUSTOMER_SUPPORT.toString()),
            this.context, this.session, new EventHandler2[]{panel},
            portal.help.HelpTopic.ABOUT
         );
         
      } else if (component.equals("AsBuiltReport")) {
         
         return createScrolledPanel(
            "AsBuiltReport", CircuitType2.AS_BUILT_REPORT,
            new ReportPanel(ComponentKind.REPORTS, "Reports:"),
            portal.help.HelpTopic.AS_BUILT_REPORT
         );
         
      } else {
         
         // Unknown names return null, so every caller has to handle a null result.
         return null;
         
      }
      
   }
   
   /**
    * Builds a new Scope on each call from the session's current state and the default component
    * context, so each panel gets the state as it was at lookup time.
    */
   Scope createSessionInfo() {
      return new Scope(
         this.session.getState(), ComponentContext.DEFAULT
      );
   }
   
   /**
    * Depth-first search that returns true as soon as the node or any descendant has a dynamic
    * type, and false only after every child subtree is checked. Example: a static root with static
    * child A and child B whose child C is dynamic; A returns false, B recurses into C, which
    * returns true, so the root returns true. A childless static node returns false.
    */
   private boolean hasMatchingNode(ConfigurableComponent f) {
      
      if (f.getType().isDynamic()) {
         return true;
      }
      
      ConfigurableComponent[] children = f.getChildren();
      for (int k = 0; k < children.length; k++) {
         if (hasMatchingNode(children[k])) {
            return true;
         }
      }
      
      return false;
      
   }
   
   /**
    * The null check on diagnosticsTabs is the only guard, and the tabs are assigned after the
    * three panels, so later calls find the panels and tabs already created together.
    */
   private void initResetTabs() {
      
      if (this.diagnosticsTabs != null) return;
      
      this.softwareReset = new ModuleResetView();
      this.historyReset = new ClearHistoryPanel();
      this.lockOut = new DeferredPanel(new LockOutPanelBuilder(this), false);
      
      this.diagnosticsTabs = new CircuitTabs();
      this.diagnosticsTabs.setBorder(createPanelBorder());
      this.diagnosticsTabs.setResources(this.resources);
      
      this.diagnosticsTabs.addTab("DiagSoftwareReset", CircuitType2.DIAG_SOFTWARE_RESET.getTitle(), this.softwareReset, "DiagSoftwareReset");
      this.diagnosticsTabs.addTab("DiagHistoryReset", CircuitType2.DIAG_HISTORY_RESET.getTitle(), this.historyReset, "DiagHistoryReset");
      this.diagnosticsTabs.addTab("DiagLockOut", CircuitType2.DIAG_LOCK_OUT.getTitle(), this.lockOut, "DiagLockOut");
      
   }
   
   private JDialog createDialog(JComponent panel, String title) {
      
      // The true argument makes the dialog modal, owned by the main frame.
      JDialog dialog = new JDialog(this.owner, title, true);
      PortalLookAndFeel.applyDialogStyle(dialog, 1);
      dialog.setResizable(false);
      
      JButton closeButton = new JButton("Close");
      // Alt+C fires the Close button, whose listener receives this factory and the dialog.
      closeButton.setMnemonic('c');
      closeButton.addActionListener(new CloseDialogAction(this, dialog));
      
      dialog.getContentPane().setLayout(new ColumnLayout());
      // The panel sits in cell (0, 0) and expands; the Close button sits in cell (0, 1), centred,
      // with an 18-pixel top inset and 12 pixels on the other sides.
      dialog.getContentPane().add(panel, new GridConstraints(0, 0).expand().build());
      dialog.getContentPane().add(closeButton, new GridConstraints(0, 1).insets(new Insets(18, 12, 12, 12)).anchorCenter().build());
      // Making Close the default button lets Enter fire the Close action from anywhere in the
      // dialog.
      dialog.getRootPane().setDefaultButton(closeButton);
      
      WindowUtilities.prepare(dialog);
      WindowUtilities.center((Window) dialog);
      
      // HIDE_ON_CLOSE hides rather than disposes the dialog, so the same instance and its panel
      // survive being closed with the window's close box.
      dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
      
      return dialog;
      
   }
   
   /**
    * Etched outline with 6 pixels of inner padding on every side, used by both CircuitTabs
    * containers.
    */
   private static CompoundBorder createPanelBorder() {
      return BorderFactory.createCompoundBorder(
         BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(6, 6, 6, 6)
      );
   }
   
   private ComponentItem createScrolledPanel(String name,
                                             CircuitType2 id,
                                             AbstractPanel panel,
                                             portal.help.HelpTopic helpPage,
                                             HelpNotice... notices) {
      // The scroll pane is what gets displayed, but the unwrapped panel is the registered event
      // handler; a call with no notices passes an empty array.
      return new HelpAwareAction(name, id, wrapInScrollPane(panel), this.context, this.session, new EventHandler2[]{panel}, helpPage, notices);
   }
   
   private ComponentItem createUnscrolledPanel(String name,
                                               CircuitType2 id,
                                               AbstractPanel panel,
                                               portal.help.HelpTopic helpPage,
                                               HelpNotice... notices) {
      // Same as createScrolledPanel but without the scroll pane, so the panel itself is displayed.
      return new HelpAwareAction(name, id, panel, this.context, this.session, new EventHandler2[]{panel}, helpPage, notices);
   }
   
   private static Component wrapInScrollPane(Component c) {
      
      // Arrow clicks and wheel steps move 50 pixels and track clicks move 200 pixels, on both
      // scroll bars.
      JScrollPane scroller = new JScrollPane(c);
      scroller.getVerticalScrollBar().setBlockIncrement(200);
      scroller.getVerticalScrollBar().setUnitIncrement(50);
      scroller.getHorizontalScrollBar().setBlockIncrement(200);
      scroller.getHorizontalScrollBar().setUnitIncrement(50);
      
      return scroller;
      
   }
   
   /**
    * Builds the data provider for a node; it is observed for changes when
    * any node in its subtree is dynamic.
    */
   static DataProvider createDataProvider(PanelFactory factory, ConfigurableComponent node, Scope scope) {
      
      // Example: a node with a dynamic grandchild gets an ObservedDataProvider wrapping a provider
      // built from the scope, with a DataProviderListener holding the factory, that provider and
      // the scope; a fully static subtree gets a StaticDataProvider built only from
      // scope.getState().
      if (factory.hasMatchingNode(node)) {
         DataProvider provider = new DataProviderBuilder(scope).build();
         return new ObservedDataProvider(provider, new DataProviderListener(factory, provider, scope));
      }
      
      return new StaticDataProvider(scope.getState());
      
   }
   
}
