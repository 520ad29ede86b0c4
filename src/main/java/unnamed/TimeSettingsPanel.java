/*
 * Builds the SNTP time settings panel for the terminal. A Scope on the terminal node fetches the
 * IPS address, SNTP enabled flag, server, status and server table, and each is bound to its
 * widget. The sync button uses an accessor resolved directly through the owner. A Binder2 with
 * SntpEnabledListener ties the server list component to the enabled flag, and the warning label
 * gets a ServerWarningUpdater bound to the server table model. All wiring and layout happen in the
 * constructor; getPanel only returns the root panel.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.ComponentContext;
import wmt.common.gui.utilities.GridConstraints;

public final class TimeSettingsPanel implements PanelProvider {
    private final JPanel mainPanel = new JPanel(new ColumnLayout());

    private final ContainerPanel sntpPanel = new ContainerPanel(
            new ColumnLayout());
    private final StatusHolder sntpEnabledBox = new StatusHolder(
            Localizer.getString("TIME_USE_SNTP"), Localizer.getString("TIME_TIME_SERVER"));
    final LabeledValue sntpServerPanel = new LabeledValue(
            "");
    final TableEditorPanel serverList = new TableEditorPanel(
            new RemoteService("0.0.0.0"), Localizer.getString("TIME_SERVERS") + ":",
            Localizer.getString("TIME_SERVER_IP"));
    final StatusPanel syncStatus = new StatusPanel(Localizer.getString("TIME_STATUS"));
    final ActionButton syncButton = new ActionButton(Localizer.getString("TIME_SYNC"),
            Localizer.getString("TIME_SYNC_TIP"));
    final JLabel statusLabel = new JLabel(Localizer.getString("TIME_STATUS_LABEL"));
    /**
     * Shared Layout that the server list, sync button, server panel and enabled box all register
     * into.
     */
    private final Layout
    sntpListener = new Layout();

    TitledLabelPanel warningLabel = new TitledLabelPanel(Localizer.getString("TIME_SERVER_WARN"));

    TimezonePanel ntpChooser = new TimezonePanel();

    public TimeSettingsPanel(final Owner ownerProtocolHelper) {
        Scope scope = new Scope(ownerProtocolHelper, new HierarchyNode(ComponentContext.TERMINAL));
        // The address and status are fetched with a timeout argument of 500; the enabled flag and
        // server use fetchAll.
        Accessor ipsAddrObject = scope.fetchTimeout(Attributes2.IPS_ADDRESS, 500);
        Accessor d4SntpEnabledObject = scope.fetchAll(Attributes2.SNTP_ENABLED);
        Accessor d4SntpServerObject = scope.fetchAll(Attributes2.SNTP_SERVER);
        // Raw status values pass through an EnumerationConverter over SntpStatus.STATUS before
        // reaching the status panel.
        ParameterBinding statusValueObject = new ParameterBinding(scope.fetchTimeout(Attributes2.SNTP_STATUS, 500), new EnumerationConverter(SntpStatus.STATUS));

        sntpEnabledBox.bind(d4SntpEnabledObject);
        sntpServerPanel.bind(ipsAddrObject);

        syncStatus.bindStatus(statusValueObject);

        // The server table model is built from a multi-row fetch of SNTP_SERVERS, filtered by
        // FilteredRowTable and wrapped in a TableWriter.
        TableWriter serviceListModel = new TableWriter(new FilteredRowTable(scope
                .fetchMany(new ColumnInfo[] { Attributes2.SNTP_SERVERS })));

        // Cells are edited through an IntegerFormat editor, and the model is set afterwards.
        serverList.setCellEditor(new Editor(new IntegerFormat()));
        serverList.setModel(serviceListModel);

        warningLabel.bindCallback(serviceListModel, new ServerWarningUpdater(this,
                serviceListModel));

        ntpChooser.init(d4SntpServerObject);

        // Unlike the other values, this accessor comes from a ServiceRequest on TERMINAL and
        // SNTP_SYNC rather than from the scope.
        Accessor syncObject = ownerProtocolHelper.resolve(ServiceRequest.create(ComponentContext.TERMINAL, Attributes2.SNTP_SYNC));
        syncButton.bind(syncObject);

        // The same enabled accessor bound to the checkbox also drives the server list component
        // through the listener.
        new Binder2().bind(d4SntpEnabledObject,
                serverList.getComponent(), new SntpEnabledListener(this,
                d4SntpEnabledObject));

        serverList.addControls(sntpListener);
        syncButton.layoutInto(sntpListener);
        sntpServerPanel.register(sntpListener);
        sntpEnabledBox.register(sntpListener);

        // Fixes the server list's preferred size at 180 by 200 pixels.
        serverList.getComponent().setPreferredSize(new Dimension(180, 200));

        // The titled border is outside; inside it, the empty border pads 6 at the top, 12 on the
        // left, 12 at the bottom and 12 on the right.
        sntpPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(Localizer.getString("TIME_SNTP")),
                BorderFactory.createEmptyBorder(6, 12, 12, 12)));

        sntpPanel.add(sntpEnabledBox.getComponent(), new GridConstraints(0, 0)
        .span(2, 1).insets(new Insets(0, 0, 0, 36)).build());
        // The server list spans 1 by 4 cells, anchored north-west and filling both ways.
        sntpPanel.add(serverList.getComponent(), GridConstraints.create(0, 1, 1, 4, 0.0,
                0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(3, 3,
                        0, 36)));
        sntpPanel.add(statusLabel, new GridConstraints(1, 1).insets(
                new Insets(6, 0, 3, 3)).build());
        sntpPanel.add(syncStatus.getComponent(), new GridConstraints(1,
                2).insets(new Insets(3, 0, 3, 3)).build());
        sntpPanel.add(syncButton.getComponent(), new GridConstraints(1,
                3).insets(new Insets(3, 0, 3, 3)).build());
        sntpPanel.add(ntpChooser.getComponent(), new GridConstraints(1,
                4).insets(new Insets(3, 0, 3, 3)).build());
        sntpPanel.add(warningLabel.getComponent(), new GridConstraints(1, 5).span(1,
                1).insets(new Insets(3, 0, 6, 3)).build());
        sntpPanel.add(new EmptyPanel(), new GridConstraints(1, 3)
        .insets(new Insets(0, 0, 0, 240)).fillBoth().build());

        mainPanel.add(sntpServerPanel.getComponent(), new GridConstraints(0, 0).build());
        mainPanel.add(sntpPanel, new GridConstraints(0, 1).insets(new Insets(12, 0, 0, 0))
                .build());
        // An empty panel with both-way fill is placed at (9,9), beyond every other cell of the
        // main panel.
        mainPanel.add(new EmptyPanel(), new GridConstraints(9, 9).fillBoth().build());
    }

    public final JPanel getPanel() {
        return mainPanel;
    }
}
