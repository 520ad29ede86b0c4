/*
 * Shows a two-card panel for choosing a host and connecting to it. The address card holds a label,
 * an editable text field, an optional low-memory warning, a table of known hosts and Connect and
 * Cancel buttons. The progress card holds a progress label, a bar and a second Cancel button. The
 * constructor builds and wires every component, fills the host list from the session's host
 * history, registers a progress listener on the session and starts the connection monitor.
 * updateProgressView picks the visible card and the enabled controls from the session's current
 * state. The static helpers act on a panel passed to them, and dispose undoes the constructor's
 * listener registration and monitor start.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import wmt.common.app.SessionManager;
import wmt.common.app.ConnectionMonitor;
import wmt.common.app.RadioEndpoint;
import wmt.common.app.SystemInfo;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Panel for entering an IP address to connect to; shows the connection
 * progress while a connection is being made.
 */
public final class IpConnectPanel extends JPanel implements RootPaneHandler {
   /**
    * The icon's width also caps the width of column 0 of the host table.
    */
   final Icon statusIcon=Icons.status.getIcon(this, false);
   final SessionManager connection;
   private final JLabel connectLabel;
   final JTextField ipAddressField;
   final JTable serverTable;
   private final JButton connectButton;
   private final JButton cancelButton;
   private final JButton progressCancelButton;
   private final JProgressBar progressBar;
   private final JLabel progressLabel;
   private final JPanel ipPanel;
   private final JPanel buttonPanel;
   private final JPanel progressPanel;
   private final ValidityGroup enabler;
   private final MessageBanner memoryWarning;
   private CardLayout cardLayout;
   private ProgressModelListener stateListener;
   ComboBoxModel hostModel;
   HostListModel hostList;
   SortedTableModel tableModel;
   private ConnectionMonitor controller;

   public IpConnectPanel(final SessionManager connection, final HostListModel hosts,
                         final ConnectionMonitor controller) {
      // Components are created before the null check. The warning banner's text is formatted from
      // the VM's memory and Java details whether or not the banner is shown.
      this.connectLabel=new JLabel();
      this.ipAddressField=new JTextField();
      this.serverTable=new JTable();
      this.connectButton=new JButton();
      this.cancelButton=new JButton();
      this.progressCancelButton=new JButton();
      this.progressBar=new JProgressBar();
      this.progressLabel=new JLabel();
      this.ipPanel=new JPanel();
      this.buttonPanel=new JPanel();
      this.progressPanel=new JPanel();
      this.enabler=new ValidityGroup();
      this.memoryWarning
            =new MessageBanner(MessageKey.LOW_MEMORY.format(SystemInfo.getMaxMemory(),
                  SystemInfo.getTotalMemory(), SystemInfo.getJavaVersion(),
                  SystemInfo.getJavaHome()),
                  Icons.WARNING.getIcon(), 2);

      // Runs before any argument is stored, so all three are checked before listeners are attached
      // to them.
      Preconditions.checkNoNulls(connection, hosts, controller);
      this.connection=connection;
      this.hostList=hosts;
      this.tableModel=new SortedTableModel(hostList);
      // Rows sort on column 1 with AddressComparator; the same column gets AddressCellRenderer
      // further down.
      tableModel.setComparator(1, new AddressComparator());
      this.controller=controller;
      // Removed again in dispose, so the panel stays registered on the session until then.
      this.stateListener=new ProgressModelListener(this);
      connection.addListener(stateListener);

      // The field and all three buttons are enabled and disabled as one group by
      // updateProgressView(), which then keeps the progress card's Cancel button enabled.
      enabler.add(ipAddressField);
      enabler.add(connectButton);
      enabler.add(cancelButton);
      enabler.add(progressCancelButton);
      // Starts enabled, but the updateProgressView call at the end of the constructor resets this
      // from the session's busy state.
      enabler.setEnabled(true);
      ipAddressField.addKeyListener(new IpListArrowKeyListener(this));

      connectLabel.setText("Connect to:");
      connectLabel.setName("ConnectToLabel");
      // Links the label to the field for mnemonics and accessibility.
      connectLabel.setLabelFor(ipAddressField);

      ipAddressField.setEditable(true);
      ipAddressField.setName("IpAddressCombo");

      // Sizes the visible table area to 200 pixels wide and five rows tall.
      serverTable.setPreferredScrollableViewportSize(new Dimension(200,
            5*serverTable.getRowHeight()));
      serverTable.addMouseListener(new ClickToRefreshAdapter(this));
      serverTable.addKeyListener(new EnterKeyListener(this));

      connectButton.setText("Connect");
      connectButton.setName("ConnectButton");
      // Connect, the first Cancel and the progress Cancel each get their own action object, and
      // each holds this panel.
      connectButton.addActionListener(new PowerOnAction(this));

      cancelButton.setText("Cancel");
      cancelButton.setName("CancelButton");
      cancelButton.addActionListener(new ResetAction(this));

      progressCancelButton.setText("Cancel");
      progressCancelButton.setName("CancelButton2");
      progressCancelButton.addActionListener(new PowerOffAction(this));

      progressBar.setValue(0);
      progressBar.setName("progressBar");

      progressLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
      progressLabel.setText("...");
      progressLabel.setName("progressLabel");

      buttonPanel.setLayout(new ColumnLayout());
      buttonPanel.add(connectButton,
            new GridConstraints(0, 0, 1, 1,
                  0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                  new Insets(0, 0, 0, 6), 0, 0));
      buttonPanel.add(cancelButton,
            new GridConstraints(1, 0, 1, 1,
                  1, .0, GridBagConstraints.NORTHWEST,
                  GridBagConstraints.HORIZONTAL,
                  new Insets(0, 0, 0, 0), 0, 0));

      progressPanel.setLayout(new ColumnLayout());

      // An empty panel takes row 0 of the progress card, above the progress label and bar.
      progressPanel.add(new EmptyPanel(),
            new GridConstraints(0, 0,
                  1, 1,
                  1, 1, GridBagConstraints.NORTHWEST,
                  GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                  0, 0));

      progressPanel.add(progressLabel,
            new GridConstraints(0, 1,
                  1, 1,
                  1, .0, GridBagConstraints.NORTHWEST,
                  GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                  0, 0));

      progressPanel.add(progressBar,
            new GridConstraints(0, 2,
                  1, 1,
                  1, .0, GridBagConstraints.NORTHWEST,
                  GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                  0, 0));
      progressPanel.add(progressCancelButton,
            new GridConstraints(1, 1,
                  1, 2,
                  0, 0, GridBagConstraints.SOUTHEAST,
                  GridBagConstraints.NONE, new Insets(0, 12, 0, 0),
                  0, 0));

      // row of the next component in the address panel
      int i=0;
      ipPanel.setLayout(new ColumnLayout());
      ipPanel.add(
            connectLabel,
            new GridConstraints(
                  0, 0,
                  1, 1,
                  0, 0,
                  GridBagConstraints.WEST,
                  GridBagConstraints.NONE,
                  new Insets(0, 0, 12, 12),
                  0, 0));
      // The field takes row i, which is 0, and advances i.
      ipPanel.add(
            ipAddressField,
            new GridConstraints(
                  2, i++,
                  1, 1,
                  1, 0,
                  GridBagConstraints.NORTHWEST,
                  GridBagConstraints.BOTH,
                  new Insets(0, 0, 12, 0),
                  0, 0));
      // Trace: when isLowMemory holds, the warning takes row 1 and the table takes row 2;
      // otherwise the table takes row 1, directly under the field.
      if (isLowMemory())
         ipPanel.add(
               memoryWarning.getPanel(),
               new GridConstraints(
                     0, i++,
                     3, 1,
                     1, 1,
                     GridBagConstraints.NORTHWEST,
                     GridBagConstraints.BOTH,
                     new Insets(0, 0, 12, 0),
                     0, 0));
      ipPanel.add(
            new JScrollPane(serverTable),
            new GridConstraints(
                  0, i,
                  3, 1,
                  1, 1,
                  GridBagConstraints.NORTHWEST,
                  GridBagConstraints.BOTH,
                  new Insets(0, 0, 0, 0),
                  0, 0));

      cardLayout=new CardLayout();
      setLayout(cardLayout);

      setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

      JPanel panel=new JPanel(new ColumnLayout());
      panel.add(ipPanel,
            new GridConstraints(
                  0, 1,
                  1, 1,
                  1, 1,
                  GridBagConstraints.NORTHWEST,
                  GridBagConstraints.BOTH,
                  new Insets(0, 0, 0, 0),
                  0, 0));
      panel.add(buttonPanel,
            new GridConstraints(
                  0, 2,
                  1, 1,
                  0, 0,
                  GridBagConstraints.NORTHEAST,
                  GridBagConstraints.NONE,
                  new Insets(18, 0, 0, 0),
                  0, 0));

      // These card names must match the ones that updateProgressView shows.
      add(panel, "ipAddress");
      add(progressPanel, "progress");

      // Fills hostList, which tableModel already wraps, from the session's history.
      loadHostList();

      // The listener is added before start so it is in place for anything the monitor reports once
      // started; dispose stops the monitor.
      this.controller.addListener(new TerminalListener(this));
      this.controller.start();

      serverTable.setDefaultRenderer(Boolean.class,
            new DetectedRenderer(this));
      // The model is set before the renderers and width below, because setModel rebuilds the
      // table's columns and would drop settings made on the old ones.
      serverTable.setModel(tableModel);
      // The table shares hostList's selection model, so a selection made in either one is the
      // selection in both.
      serverTable.setSelectionModel(hostList.getSelectionModel());
      serverTable.getColumnModel().getColumn(1).setCellRenderer(
            new AddressCellRenderer());
      serverTable.getSelectionModel().addListSelectionListener(
            new RowSelectionListener(this));
      // Column 0 is capped at the status icon's width plus 4 pixels.
      serverTable.getColumnModel().getColumn(0).
            setMaxWidth(statusIcon.getIconWidth()+4);

      // Shows the card and enabled state that match the session's state at construction time.
      updateProgressView();
   }

   /**
    * Makes Enter in the root pane press Connect; rootPane must not be null.
    */
   public final void install(final JRootPane rootPane) {
      assert rootPane != null;
      rootPane.setDefaultButton(connectButton);
   }

   /**
    * Resets the session but leaves the listener and the monitor in place; dispose removes those.
    */
   public final void release() {
      connection.reset();
   }

   /**
    * Each history entry is cast to String. Empty names and names that SessionManager excludes are
    * skipped, and the rest are added as endpoints that carry only a name.
    */
   private void loadHostList() {
      hostModel=connection.getHostHistory();
      for(int i=0; i < hostModel.getSize(); i++) {
         final String ipName;
         ipName=(String)hostModel.getElementAt(i);
         if (ipName.length() != 0 && !SessionManager.isExcludedHost(ipName))
            hostList.add(new RadioEndpoint(ipName, null, null));
      }
   }

   /**
    * The progress card shows only while connecting. The controls, except the progress card's
    * Cancel button, are disabled whenever the connection reports busy, which is checked
    * separately from connecting.
    */
   final void updateProgressView() {
      progressBar.setValue(connection.getProgress());
      progressLabel.setText(connection.getProgressText());
      final boolean connecting=connection.isConnecting();
      cardLayout.show(this, connecting ? "progress" : "ipAddress");
      enabler.setEnabled(! connection.isBusy());
      progressCancelButton.setEnabled(true);
   }

   /** True when the VM's maximum heap is below about 100 MB. */
   public static boolean isLowMemory() {
      if (new File("jre1.4").isDirectory())
         new File("jre1.6").isDirectory();
      // maxMemory returns Long.MAX_VALUE when the VM has no limit, which counts as not low.
      // 100000000 bytes is about 95 MiB.
      return Runtime.getRuntime().maxMemory() < 100000000L;
   }

   /**
    * Pairs with the constructor: removes the session listener and stops the monitor that the
    * constructor started.
    */
   public final void dispose() {
      connection.removeListener(stateListener);
      controller.stop();
   }

   /**
    * Moves the selection by delta rows, clamped to the table. With no selection (-1) and delta 1,
    * row 0 is selected; at row 4 of 5 with delta 1, the selection stays at row 4. An empty table
    * still yields row 0.
    */
   static void moveSelection(final IpConnectPanel panel, final int delta) {
      final int row=Math.max(0, Math.min(panel.serverTable.getSelectedRow()+delta,
            panel.serverTable.getRowCount()-1));
      panel.serverTable.getSelectionModel().setSelectionInterval(row, row);
   }

   /**
    * Moves focus on first, then stores the field's text as the history's selected item, and only
    * then asks the session to connect.
    */
   static void connect(final IpConnectPanel panel) {
      KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
      panel.hostModel.setSelectedItem(panel.ipAddressField.getText());
      panel.connection.connect();
   }

   /**
    * Has the same effect as release.
    */
   static void cancel(final IpConnectPanel panel) {
      panel.connection.reset();
   }
}
