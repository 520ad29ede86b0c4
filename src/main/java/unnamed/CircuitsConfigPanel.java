/*
 * Builds a tabbed panel of circuit editors, returned by getPanel. One CircuitConfigPanel covers
 * primary and secondary ports, and a second covers auxiliary ports. A BundleEditorPanel for sync
 * circuits gets a tab only when ResourceType.isSyncEnabled() is true at construction. Tab events
 * go to a CircuitTabsListener that holds this panel and the settings.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import wmt.common.app.ResourceType;
import wmt.common.framework.PortDirection;
import wmt.radiodist.app.RadioWmtBuilder;

public final class CircuitsConfigPanel implements PanelProvider
{
    private final CircuitConfigPanel circuitsModel;
    private final CircuitConfigPanel auxCircuitsModel;
    private final BundleEditorPanel syncCircuitsModel;
    private final CircuitTabs tabs;
    private final JPanel panel = new JPanel(new BorderLayout());

    public CircuitsConfigPanel(Scope scope, Settings2 settings)
    {
        tabs = new CircuitTabs();
        // The listener is attached before any tab is added, so it is in place while the tabs are
        // filled.
        tabs.addTabListener(new CircuitTabsListener(this, settings));

        circuitsModel = new CircuitConfigPanel(scope,
                                               PortDirection.PRIMARY,
                                               PortDirection.SECONDARY);

        auxCircuitsModel = new CircuitConfigPanel(scope,
                                                  PortDirection.AUXILIARY);

        // Created even when sync is off and its tab is left out below.
        syncCircuitsModel = new BundleEditorPanel(scope);

        tabs.addTab("ConfEditCircuits",
                     CircuitType2.CIRCUITS,
                     circuitsModel.getComponent(),
                     "ConfEditCircuits");

        tabs.addTab("ConfEditAuxCircuits",
                     CircuitType2.AUX_CIRCUITS,
                     auxCircuitsModel.getComponent(),
                     "ConfEditAuxCircuits");

        if (ResourceType.isSyncEnabled())
        {
            tabs.addTab("ConfEditSyncCircuits",
                         CircuitType2.SYNC_CIRCUITS,
                         syncCircuitsModel.getComponent(),
                         "ConfEditSyncCircuits");
        }

        panel.add(tabs);
        // Runs only after all tabs are in the panel.
        LayoutMemory.saveLayout(panel, RadioWmtBuilder.class);
    }

    public final JPanel getPanel()
    {
        return panel;
    }
}
