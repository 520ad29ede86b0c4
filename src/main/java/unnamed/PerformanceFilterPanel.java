/*
 * Builds a column-layout filter panel with an info label, a clear button, one PerformancePanel per
 * band Descriptor, a filter button, an action bar and the selection dialog's panel. The
 * constructor creates the buttons and the shared AdvancedModel, then calls rebuild, which empties
 * the container and fills it again. Each rebuild reads the advanced-mode preference and resets
 * selectionState. It also binds advancedModel to a PerformanceFilterUpdater and the preference to
 * a new DeferredUpdate that carries the same flag. bandPanels keeps the newest PerformancePanel
 * for each band index and is served by getBandPanel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.app.PreferenceKey;
import wmt.common.app.PreferenceAccessor;
import wmt.common.app.ResourceType;
import wmt.common.framework.ComponentType;
import wmt.common.gui.utilities.ActionBar;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GuiUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class PerformanceFilterPanel implements PanelProvider {
    final ContainerPanel container;
    private Owner model;
    private HierarchyNode config;
    private Descriptor bands[];
    private final ComponentType filterRequest;
    private final PanelSwitcher selectionState;
    /**
     * Sized once from the band list; each rebuild overwrites every slot with a new panel.
     */
    private final PerformancePanel bandPanels[];
    private Callback changeListener;
    static final PreferenceKey advancedModeKey;
    boolean advancedFlag;
    private JButton filterButton;
    JButton clearButton;
    JLabel infoLabel;
    AdvancedModel advancedModel;

    public PerformanceFilterPanel(Owner model, HierarchyNode config, Descriptor[] bandList, boolean flag, ComponentType type) {
        container = new ContainerPanel(new ColumnLayout());
        selectionState = new PanelSwitcher();
        filterButton = new JButton(Localizer.getString("PERFORMANCE_FILTER_BUTTON"));
        clearButton = new JButton(Localizer.getString("COMMON_CLEAR"));
        infoLabel = new JLabel();
        this.model = model;
        this.config = config;
        bands = bandList;
        filterRequest = type;
        advancedModel = new AdvancedModel(filterRequest);
        bandPanels = new PerformancePanel[bandList.length];
        // Both listeners hold this panel: the clear button gets AdvancedToggleListener and the
        // filter button gets FilterActionListener.
        clearButton.addActionListener(new AdvancedToggleListener(this));
        filterButton.addActionListener(new FilterActionListener(this));
        // Runs last, because rebuild needs the buttons, the bands, advancedModel and bandPanels
        // set above.
        rebuild(flag);
    }

    private void rebuild(boolean flag) {
        // The preference is read again on every rebuild, so advancedFlag tracks its latest value.
        advancedFlag = ResourceType.getFlag(advancedModeKey);
        selectionState.reset();
        ActionBar a = new ActionBar();
        Layout layoutHelper = new Layout();
        // Emptying the container first means repeated rebuilds don't stack duplicate components.
        container.removeAll();
        new Binder2().bind(advancedModel, container, new PerformanceFilterUpdater(this));
        infoLabel.setIcon(Icons.INFO.getIcon());
        clearButton.setMnemonic('l');
        container.add(infoLabel, (new GridConstraints(0, 0)).build());
        container.add(clearButton, (new GridConstraints(1, 0)).anchorEast().anchorWest().build());
        int i = 1;
        for(int j = 0; j < bands.length; j++) {
            Descriptor descriptor = bands[j];
            // Each band's items are fetched against the same selectionState that every band panel
            // shares.
            DataSource aperformancereportitem[] = descriptor.getItems(selectionState);
            PerformancePanel performancepanel = new PerformancePanel(new BandModel(descriptor.getLabel(), aperformancereportitem, descriptor.getPriority()), selectionState, advancedModel);
            performancepanel.applyTo(a);
            performancepanel.setButtonWidths(layoutHelper);
            JComponent jcomponent = performancepanel.getComponent();
            // When flag is set and the band is read-only, the band panel and its toolbar are
            // wrapped in a BorderLayout container with the toolbar on the East; otherwise only the
            // band's own component is placed.
            if(flag && descriptor.isReadOnly()) {
                ContainerPanel containerpanel = new ContainerPanel(new BorderLayout(6, 6));
                containerpanel.add(performancepanel.getComponent(), "Center");
                containerpanel.add(performancepanel.getToolbarComponent(), "East");
                jcomponent = containerpanel;
            }
            bandPanels[j] = performancepanel;
            GuiUtils.setToolTip(jcomponent, descriptor.getHelp());
            // Bands take slots j + 1 in the second grid coordinate, after the label and clear
            // button at 0; three bands use 1, 2 and 3, each spanning 3 by 1.
            container.add(jcomponent, (new GridConstraints(0, j + 1)).span(3, 1).insets(new Insets(0, 0, 6, 0)).fillBoth().build());
        }
        ConfigurationMapper configurationmapper = new ConfigurationMapper(model, config);
        a.addAction(new MapSupplier(this, configurationmapper));
        // l starts just past the last band. With three bands l = 4: the filter button and the
        // action bar share 4, the dialog panel goes at 5, and the history info at 6.
        int l = bands.length + 1;
        HistoryInfo historyinfo = new HistoryInfo("<html>" + Localizer.getString("HIST_ADVANCED_INFO") + " <u><font style=\"color:blue\">" + Localizer.getString("COMMON_CLICK_HERE") + "</font></u>.</html>", advancedModeKey);
        filterButton.setMnemonic('z');
        container.add(filterButton, (new GridConstraints(0, l)).build());
        container.add(a.getComponent(), (new GridConstraints(2, l++)).insets(new Insets(0, 0, 0, 0)).anchorEast().build());
        container.add(selectionState.getDialog().getPanel(), (new GridConstraints(0, l++)).insets(new Insets(6, 0, 0, 0)).build());
        // The history info line is added only when the dialog reports it is shown after the reset
        // above.
        if(selectionState.isDialogShown())
            container.add(historyinfo.getComponent(), (new GridConstraints(0, l)).span(2, 0).insets(new Insets(6, 0, 0, 0)).build());
        // Each rebuild creates a new DeferredUpdate with the flag it was given, so later
        // preference changes rebuild with that same flag.
        changeListener = new DeferredUpdate(this, flag);
        new Binder2().bind(new PreferenceAccessor(advancedModeKey), container, changeListener);
        // validate and repaint make Swing lay out and redraw the replaced children.
        container.validate();
        container.repaint();
    }

    public JPanel getPanel() {
        return container;
    }

    public PerformancePanel getBandPanel(int i) {
        return bandPanels[i];
    }

    /**
     * Gives other classes in the package access to the private rebuild.
     */
    static void rebuild(PerformanceFilterPanel panel, boolean flag) {
        panel.rebuild(flag);
    }

    static  {
        // Every instance reads and binds this one preference key.
        advancedModeKey = PreferenceKey.advancedDiagnosticsMode;
    }
}
