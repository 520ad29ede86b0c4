/*
 * Assembles the MAC address diagnostics view: a MacAddressTable fed by an indexed MAC_ENTRIES
 * request, a side column with capacity and snapshot filter panels, and a count panel. All of it
 * sits inside a LoadingView driven by the SNAPSHOT_STATUS attribute, converted to a Boolean by
 * TopologyChangeFilter. TableChangeListener reads the model and macCountPanel fields on each table
 * change to refresh the count, which is why both are package-private.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import unnamed.Accessor;
import unnamed.Attributes2;
import unnamed.CircuitNode;
import unnamed.ColumnLayout;
import unnamed.ContainerPanel;
import unnamed.EmptyPanel;
import unnamed.HierarchyNode;
import unnamed.IndexedSource;
import unnamed.ItemDescriptor;
import unnamed.LoadingView;
import unnamed.Localizer;
import unnamed.MacAddressTable;
import unnamed.Owner;
import unnamed.ParameterBinding;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ServiceRequest;
import unnamed.VersionNumber;

import wmt.common.gui.utilities.GridConstraints;

public final class EthernetPanel implements PanelProvider
{
   private Owner provider;
   private HierarchyNode settings;

   MacAddressTable model;

   private ContainerPanel panel = new ContainerPanel(new BorderLayout());
   private CapacityPanel capacityPanel;
   private SnapshotFilterPanel tablePanel;
   private LoadingView contentView;

   MacCountPanel macCountPanel;


   public EthernetPanel(Owner p, HierarchyNode node)
   {
      provider = p;
      settings = node;

      model = new MacAddressTable();
      tablePanel = new SnapshotFilterPanel(model);
      capacityPanel = new CapacityPanel(model);
      // Shown until the first table change makes updateCount replace it.
      macCountPanel = new MacCountPanel("Press Load Snapshot Button.");

      // Registered only after macCountPanel exists, since the listener dereferences it on each
      // event.
      model.getTableModel().addTableModelListener(new TableChangeListener(this));

      CircuitNode ref = (CircuitNode) provider.request(ServiceRequest.forItem(settings.getItem(),
                                                                              Attributes2.SNAPSHOT_STATUS,
                                                                              new VersionNumber(0)));
      // TopologyChangeFilter turns a status value of exactly 1 into true and any other value into
      // false for the loading view.
      ParameterBinding expr = new ParameterBinding(ref, new TopologyChangeFilter(this));
      contentView = new LoadingView(expr, Localizer.getString("ETH_DIAG_LOADING"),
                                               Localizer.getString("ETH_DIAG_WARN"));

      IndexedSource list = provider.request(ItemDescriptor.createIndexed(settings.getItem(),
                                                                    Attributes2.MAC_ENTRIES, 500));
      model.setSource(list);

      Scope table = new Scope(provider, settings);
      // Both accessors read PORT_CAPACITY, one through fetchTimeout with 500 and one through
      // fetchCached; setSources takes the cached one first.
      Accessor maxCapacity = table.fetchTimeout(Attributes2.PORT_CAPACITY, 500);
      Accessor ingressRate = table.fetchCached(Attributes2.PORT_CAPACITY);
      capacityPanel.setSources(ingressRate, maxCapacity);

      ContainerPanel sideContent = new ContainerPanel(new ColumnLayout());
      sideContent.add(capacityPanel.getComponent(),
                      new GridConstraints(0, 0).anchorNorth().insets(0, 0, 0, 0).build());
      sideContent.add(tablePanel.getComponent(),
                      new GridConstraints(1, 0).anchorNorth().insets(0, 24, 0, 0).build());
      sideContent.add(new EmptyPanel(), new GridConstraints(2, 0).anchorNorth().growHorizontal().build());

      // Content goes into the loading view's inner panel as three cells sharing first coordinate
      // 0: side column, MAC table, count panel.
      ContainerPanel scope = contentView.getContentPanel();
      scope.setLayout(new ColumnLayout());
      scope.add(sideContent, new GridConstraints(0, 0).fillHorizontal().build());
      scope.add(model.getComponent(), new GridConstraints(0, 1).fillBoth().insets(6, 0, 0, 0).build());
      scope.add(macCountPanel, new GridConstraints(0, 2).growHorizontal().insets(0, 0, 0, 0).build());

      panel.add(contentView.getComponent(), BorderLayout.CENTER);
      // validate lays out the hierarchy just added.
      panel.validate();
   }

   public final JPanel getPanel()
   {
      return panel;
   }
}
