/*
 * Dialog panel for choosing a server address, starting a connection through a ConnectionController
 * and then showing its progress. A CardLayout holds two cards: "ipAddress", with the address
 * field, server table and buttons, and "progress", with an animation, text, bar and a cancel
 * button. refreshState switches between the cards from the controller's connecting state, and it
 * enables the controls only while the controller is not busy. The constructor registers a
 * ControllerListener and starts the ConnectionContext; close removes that listener and stops the
 * context again.
 */
package unnamed;

import java.awt.GridBagLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;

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

import wmt.common.app.ConnectionContext;
import wmt.common.app.ConnectionController;
import wmt.common.app.ServerEntry;
import wmt.common.gui.utilities.Icons;

public final class ConnectPanel extends JPanel implements DialogContent
    {
        /**
         * Also sizes the first table column, which is capped at the icon width plus 4 pixels.
         */
        final Icon rowIcon;
        final ConnectionController controller;

        private final JLabel addressLabel;
        final JTextField addressField;

        final JTable serverTable;
        
        private final JButton connectButton;
        private final JButton cancelButton, secondCancelButton;

        private final JProgressBar progressBar;
        private final JLabel progressLabel;
        
        private final JPanel addressCard, buttonPanel, progressPanel;

        /**
         * Groups the address field and all three buttons so that refreshState can enable or
         * disable them together.
         */
        private final ControlGroup buttonGroup;
        private CardLayout cardLayout;
        private ControllerListener eventListener;

        /**
         * Address history taken from the controller in loadAddresses. The connect action writes
         * the typed address into it as the selected item.
         */
        ComboBoxModel   addressModel;
        /**
         * Shared with the table model and, through its selection model, with the table itself.
         */
        AddressList addresses;
        AddressTableModel    tableModel;

        private ConnectionContext context;

        public ConnectPanel( ConnectionController controller, AddressList addresses, ConnectionContext context )
        {
            Icons provider =
                wmt.common.gui.utilities.Icons.SERVER;
            
            this.rowIcon =
                provider.getIcon( this, false );
            
            this.addressLabel   = new JLabel();
            this.addressField   = new JTextField();

            this.serverTable    = new JTable();

            this.connectButton          = new JButton();
            this.cancelButton           = new JButton();
            this.secondCancelButton     = new JButton();

            this.progressBar    = new JProgressBar();
            this.progressLabel  = new JLabel();
            
            this.addressCard    = new JPanel();
            this.buttonPanel    = new JPanel();
            this.progressPanel  = new JPanel();

            this.buttonGroup    = new ControlGroup();

            // The arguments are checked only after the child components are built, but before any
            // argument is stored or used.
            Preconditions.checkNotNull( controller, addresses, context );
            
            this.controller = controller;
            this.addresses          = addresses;

            // The table model wraps the same AddressList that loadAddresses fills. Column 1 is
            // formatted with HostFormatter here and drawn with HostRenderer further down.
            this.tableModel = new AddressTableModel( this.addresses );
            this.tableModel.setColumnFormat( 1, new HostFormatter() );
            
            this.context    = context;
            // Registered on the controller here and removed again only in close.
            this.eventListener = new ControllerListener(this);
            
            this.controller.addListener( eventListener );
            
            this.buttonGroup.add( this.addressField );
            this.buttonGroup.add( this.connectButton );
            this.buttonGroup.add( this.cancelButton );
            this.buttonGroup.add( this.secondCancelButton );

            this.buttonGroup.setEnabled( true );

            this.addressField.addKeyListener(
                new AddressKeyHandler( this ) );

            this.addressLabel.setText( "Connect to:" );
            this.addressLabel.setName( "ConnectToLabel" );
            this.addressLabel.setLabelFor( this.addressField );
            
            this.addressField.setEditable( true );
            this.addressField.setName( "IpAddressCombo" );

            // The viewport is 200 pixels wide and five rows high, measured in the table's current
            // row height.
            this.serverTable.setPreferredScrollableViewportSize(
                new Dimension( 200, this.serverTable.getRowHeight() * 5 ) );

            this.serverTable.addMouseListener(
                new TableMouseHandler( this ) );

            this.serverTable.addKeyListener(
                new TableKeyHandler( this ) );

            this.connectButton.setText( "Connect" );
            this.connectButton.setName( "ConnectButton" );
            this.connectButton.addActionListener(
                new ConnectHandler( this ) );

            this.cancelButton.setText( "Cancel" );
            this.cancelButton.setName( "CancelButton" );
            this.cancelButton.addActionListener(
                new CancelHandler( this ) );
            
            this.secondCancelButton.setText( "Cancel" );
            this.secondCancelButton.setName( "CancelButton2" );
            this.secondCancelButton.addActionListener(
                new ProgressCancelHandler( this ) );

            this.progressBar.setValue( 0 );
            this.progressBar.setName( "progressBar" );

            this.progressLabel.setFont(
                new Font( "Dialog", Font.PLAIN, 10 ) );

            this.progressLabel.setText( "..." );
            this.progressLabel.setName( "progressLabel" );

            this.buttonPanel.setLayout( new GridBagLayout() );

            // Connect sits at the left with a 6-pixel gap after it. Cancel takes the remaining
            // width because it alone has a horizontal weight.
            this.buttonPanel.add(
                this.connectButton,
                new GridBagConstraints(
                    0, 0,     // x, y
                    1, 1,     // width, height
                    0, 0,     // weights
                    GridBagConstraints.WEST,        // anchor
                    GridBagConstraints.NONE,        // fill
                    new Insets( 0, 0, 0, 6 ),       // insets
                    0, 0 // padding
                )
            );

            this.buttonPanel.add(
                this.cancelButton,
                new GridBagConstraints(
                    1, 0, // x, y
                    1, 1, // width, height    
                    1, 0, // weights
                    GridBagConstraints.NORTHWEST,   // anchor
                    GridBagConstraints.HORIZONTAL,  // fill
                    new Insets( 0, 0, 0, 0 ),       // insets
                    0, 0  // padding
                )
            );

            this.progressPanel.setLayout( new GridBagLayout() );
            
            // The progress card stacks the animation, label and bar in column 0, rows 0 to 2. Only
            // the animation row takes extra height.
            this.progressPanel.add(
                new ProgressAnimation(),
                new GridBagConstraints(
                    0, 0, // x, y
                    1, 1, // width, height
                    1, 1, // weights
                    GridBagConstraints.NORTHWEST,   // anchor
                    GridBagConstraints.HORIZONTAL,  // fill    
                    new Insets( 0, 0, 0, 0 ),       // insets
                    0, 0  // padding
                )
            );

            this.progressPanel.add(
                this.progressLabel,
                new GridBagConstraints(
                    0, 1, // x, y
                    1, 1, // width, height
                    1, 0, // weights
                    GridBagConstraints.NORTHWEST,   // anchor
                    GridBagConstraints.HORIZONTAL,  // fill
                    new Insets( 0, 0, 0, 0 ),       // insets
                    0, 0  // padding
                )
            );
            
            this.progressPanel.add(
                this.progressBar,
                new GridBagConstraints(
                    0, 2, // x, y
                    1, 1, // width, height
                    1, 0, // weights
                    GridBagConstraints.NORTHWEST,   // anchor
                    GridBagConstraints.HORIZONTAL,  // fill
                    new Insets( 0, 0, 0, 0 ),       // insets
                    0, 0  // padding
                )
            );
            
            // The progress card's cancel button spans rows 1 and 2 in column 1, anchored
            // bottom-right beside the label and bar, with a 12-pixel gap.
            this.progressPanel.add(
                this.secondCancelButton,
                new GridBagConstraints(
                    1, 1,
                    1, 2,
                    0, 0,
                    GridBagConstraints.SOUTHEAST,
                    GridBagConstraints.NONE,
                    new Insets( 0, 12, 0, 0 ),
                    0, 0
                )
            );

            this.addressCard.setLayout( new GridBagLayout() );

            this.addressCard.add(
                this.addressLabel,
                new GridBagConstraints(
                    0, 0, // x, y
                    1, 1, // width, height
                    0, 0, // weights
                    GridBagConstraints.WEST,        // anchor
                    GridBagConstraints.NONE,        // fill
                    new Insets( 0, 0, 12, 12 ),     // insets
                    0, 0  // padding
                )
            );

            // The field sits in column 2 with column 1 left empty. The table below spans all three
            // columns.
            this.addressCard.add(
                this.addressField,
                new GridBagConstraints(
                    2, 0, // x, y
                    1, 1, // width, height
                    1, 0, // weights
                    GridBagConstraints.NORTHWEST,   // anchor
                    GridBagConstraints.BOTH,        // fill
                    new Insets( 0, 0, 12, 0 ),      // insets
                    0, 0  // padding
                )
            );

            this.addressCard.add(
                new JScrollPane( this.serverTable ),
                new GridBagConstraints(
                    0, 1, // x, y
                    3, 1, // width, height
                    1, 1, // weights
                    GridBagConstraints.NORTHWEST,   // anchor
                    GridBagConstraints.BOTH,        // fill    
                    new Insets( 0, 0, 0, 0 ),       // insets
                    0, 0  // padding
                )
            );

            // Cards are added under the names that refreshState passes to CardLayout.show, so
            // renaming one without the other breaks switching.
            this.cardLayout = new CardLayout();
            
            this.setLayout( this.cardLayout );

            this.setBorder( BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );

            final JPanel addressPanel =
                new JPanel( new GridBagLayout() );

            // Row 0 of this panel is left empty. The address card fills the space, and the button
            // row is pinned to the right below an 18-pixel gap.
            addressPanel.add(
                this.addressCard,
                new GridBagConstraints(
                    0, 1, // x, y
                    1, 1, // width, height
                    1, 1, // weights
                    GridBagConstraints.NORTHWEST,   // anchor
                    GridBagConstraints.BOTH,        // fill    
                    new Insets( 0, 0, 0, 0 ),       // insets
                    0, 0  // padding
                )
            );
            
            addressPanel.add(
                this.buttonPanel,
                new GridBagConstraints(
                    0, 2, // x, y
                    1, 1, // width, height
                    0, 0, // weights
                    GridBagConstraints.NORTHEAST,   // anchor
                    GridBagConstraints.NONE,        // fill 
                    new Insets( 18, 0, 0, 0 ),      // insets
                    0, 0  // padding
                )
            );

            this.add( addressPanel, "ipAddress" );
            this.add( this.progressPanel, "progress" );
            
            // Addresses from the history are added before the context is started and before the
            // table model is installed.
            loadAddresses();

            this.context.addListener( new ContextHandler( this ) );
            this.context.start();

            this.serverTable.setDefaultRenderer(
                Boolean.class,
                new CheckBoxRenderer( this )
            );

            this.serverTable.setModel( this.tableModel );

            // The table and the AddressList share one selection model, so selecting a row here is
            // also the list's selection.
            this.serverTable.setSelectionModel( this.addresses.getSelectionModel() );

            this.serverTable.getColumnModel().getColumn( 1 ).setCellRenderer(
                new HostRenderer() );

            // This listener is added after the setSelectionModel swap above; added earlier, it
            // would sit on the replaced model.
            this.serverTable.getSelectionModel().addListSelectionListener(
                new TableSelectionHandler( this ) );

            this.serverTable.getColumnModel().getColumn( 0 ).setMaxWidth(
                this.rowIcon.getIconWidth() + 4 );

            // Brings the visible card, progress and enabled state in line with the controller's
            // current state once everything is built.
            refreshState();
        }

        /**
         * Connect becomes the root pane's default button, so Enter in the dialog triggers it.
         */
        public final void installDefaultButton( JRootPane pane )
        {
            assert pane != null;

            pane.setDefaultButton( this.connectButton );
        }

        public final void cancel()
        {
            this.controller.cancel();
        }

        /**
         * Copies the controller's address history into the address list, skipping empty strings
         * and any address that ConnectionController.isReserved reports. Each entry is a
         * ServerEntry with only the address set. Every history element must be a String, or the
         * cast fails.
         */
        private void loadAddresses()
        {
            this.addressModel = this.controller.getAddressHistory();

            for ( int i = 0; i < this.addressModel.getSize(); i += 1 )
            {
                final String address =
                    ( String )this.addressModel.getElementAt( i );

                if ( address.length() != 0 )
                {
                    if ( !ConnectionController.isReserved( address ) )
                    {
                        this.addresses.add( new ServerEntry( address, null, null ) );
                    }
                }
            }
        }

        /**
         * Applies the controller's progress value and text whether or not the progress card is
         * currently visible.
         */
        final void refreshState()
        {
            this.progressBar.setValue(
                this.controller.getProgress() );

            this.progressLabel.setText(
                this.controller.getProgressText() );

            // Connecting decides which card shows. Busy, read separately below, decides whether
            // the grouped controls are enabled, even while the address card is showing.
            final boolean pending =
                this.controller.isConnecting();

            // show the address selection panel when
            // we aren't connecting

            this.cardLayout.show( this, pending ? "progress" : "ipAddress" );
            
            //  disable all the controls when we're busy...otherwise
            // remove the disabled state

            this.buttonGroup.setEnabled( !this.controller.isBusy() );
        }

        /**
         * Counterpart of the constructor: unregisters the ControllerListener and stops the
         * ConnectionContext started there.
         */
        public final void close()
        {
            this.controller.removeListener( this.eventListener );
            this.context.stop();
        }

        // moves the table selection by the given number of rows, kept within the table
        static void access$1200( ConnectPanel panel, int delta )
        {
            // With 10 rows, row 3 selected and delta -5: min(-2, 9) is -2, clamped to 0. With no
            // selection (-1) and delta +1, row 0 is chosen. Row 8 with delta +4 gives min(12, 9) =
            // 9.
            int row = Math.max( 0, Math.min( panel.serverTable.getSelectedRow() + delta,
                panel.serverTable.getRowCount() - 1 ) );
            panel.serverTable.getSelectionModel().setSelectionInterval( row, row );
        }

        static void access$1300( ConnectPanel panel )
        {
            // Focus moves on first. Then the field text becomes the selected item of the
            // controller's own address history model, and only after that is connect called.
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
            panel.addressModel.setSelectedItem( panel.addressField.getText() );
            panel.controller.connect();
        }

        static void access$1400( ConnectPanel panel )
        {
            // Makes the same controller call as cancel().
            panel.controller.cancel();
        }
    }
