/*
 * Shows a software status table, a problems table for the chosen connection and a DowngradePanel,
 * and keeps them in step with the selected model. onEventB takes the model and the connection from
 * the context, rebuilds tablePanel around a ComponentPanel2 and passes the context on to
 * handleEvent. handleChange enables the grouped widgets only while the model is valid. For the
 * selected model it installs the table and selection models once, sets up the columns, refreshes
 * the DowngradePanel and then shows, fills or hides the problems dialog. onShow and handleChange
 * dereference selectedModel, so onEventB must have set it first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.table.TableColumnModel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Panel displaying the software status table.
 */

public final class SoftwareStatusPanel extends AbstractPanel {
    
    wmt.common.components.SoftwareStatusModel selectedModel = null;
    /**
     * Groups the table, its panel and the DowngradePanel, so that one call enables, resets or
     * shows all of them.
     */
    private final ValidityGroup selectionGroup = new ValidityGroup();
    
    final ConfigTable softwareTable = new ConfigTable(true);
    private final JPanel tablePanel = new JPanel(new BorderLayout());

    private final StatusMessenger statusMessenger = new StatusMessenger();

    private static final ModelIdentifier DOWNGRADE_OPTION = new ModelIdentifier(
            ComponentKind.SOFTWARE_STATUS, ColorKey.DEFAULT
    );
    private static final ModelIdentifier CANCEL_OPTION = new ModelIdentifier(
            ComponentKind.CONNECTION, ColorKey.DEFAULT
    );

    /**
     * These two identifiers are the keys that onEventB looks up in the context: the first one for
     * the model and the second one for the connection holder.
     */
    private static final ModelIdentifier[] OPTIONS = new ModelIdentifier[] { DOWNGRADE_OPTION, CANCEL_OPTION };

    SendChangesDialog dialog;
    /*
     * File Chooser
     */
    final JFileChooser fileChooser = new JFileChooser();
    
    /*
     * Cell renderers
     */
    private final PhysicalLocationRenderer loadingIndicator = new PhysicalLocationRenderer();
    private final PercentageCellRenderer cache = new PercentageCellRenderer(500);
    private final DowngradePanel tableListener = new DowngradePanel(this);
    private final VersionCellRenderer cellRenderer = new VersionCellRenderer();
    static final String[] downgradeOptions = new String[]{
        "Downgrade", "Cancel"
    };
    
    public SoftwareStatusPanel(final Frame frame) {

        this.dialog = new SoftwareProblemsDialog(this, frame);
        this.selectionGroup.add(this.softwareTable);
        this.selectionGroup.add(this.tablePanel);
        this.selectionGroup.add(this.tableListener);
        // Every widget in the group starts disabled until handleChange finds a valid model.
        this.selectionGroup.setEnabled(false);
        
        /*
         * Set up table
         */
        this.softwareTable.setPreferredScrollableViewportSize(new Dimension(100, 100));
        this.softwareTable.getTableHeader().setReorderingAllowed(false);
        this.softwareTable.setName("SoftwareStatusTable");
        
        /*
         * Setup chooser
         */
        this.fileChooser.setFileFilter(new SwpackFileFilter());
        this.fileChooser.setMultiSelectionEnabled(false);
        this.fileChooser.setName("FileChooserDialog");
        
        /*
         * Set up this panel.
         */
        this.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        this.setLayout(new ColumnLayout());
        // The table panel sits in grid row 1 and takes all spare space. The DowngradePanel sits in
        // row 2 with zero weight.
        this.add(this.tablePanel, new GridConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
        this.add(this.tableListener, new GridConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // It stays hidden until onShow decides whether a downgrade is allowed.
        this.tableListener.setVisible(false);
        
    }
    
    protected final ModelIdentifier[] createItems() {
        return OPTIONS;
    }
    
    public final void onEventB(final Context context) {
        
        final wmt.common.components.SoftwareStatusModel model;
        // A missing model fails at once with a NullPointerException rather than leaving an old
        // model in place.
        if ((model = (wmt.common.components.SoftwareStatusModel) context.get(DOWNGRADE_OPTION)) == null) throw new NullPointerException(); else this.selectedModel = model;
            
        final ConnectionHolder holder;
        final Scope x = new Scope(
                    (holder = (ConnectionHolder) context.get(CANCEL_OPTION)).getConnection());
        // The panel is cleared first, so a repeated event replaces the problems panel instead of
        // stacking a second one.
        this.tablePanel.removeAll();
        this.tablePanel.add((new ComponentPanel2(x)).getPanel(), BorderLayout.CENTER);
        this.handleEvent(context);
        
    }
    
    protected final void onShow() {
        super.onShow();
        // The DowngradePanel is visible only while the selected model allows a downgrade.
        this.tableListener.setVisible(this.selectedModel.isDowngradeAllowed());
    }
    
    protected final void onHide() {
        super.onHide();
        this.tableListener.setVisible(false);
    }
    
    public final void onReset() {
        this.selectionGroup.resetAll();
        super.onReset();
    }
    
    public final void handleChange(final wmt.common.framework.ValidatableModel changed, final wmt.common.framework.AttributedEvent event) {
         
        // This runs for every change, before the check for the selected model, so the group's
        // enabled state follows the model's validity on any event.
        this.selectionGroup.setEnabled(this.selectedModel.isModelValid());
                 
        // Only changes to the selected model rebuild the table or touch the dialog.
        if (changed != this.selectedModel) return;
        
        /*
         * Fully loaded.
         */
        if (this.selectedModel.isModelValid()) {
            
            /*
             * See if we need to build the table once we have the model
             */
            if (this.softwareTable.getModel() != this.selectedModel.getTableModel()) {
                
                // The identity check above means this setup runs only when the model supplies a
                // different table model, not on every change.
                this.softwareTable.setModel(this.selectedModel.getTableModel());
                this.statusMessenger.attach(this.selectedModel, this.softwareTable);
                
                /*
                 * Set renderers
                 */
                this.softwareTable.setColumnRenderer(1, this.loadingIndicator);
                this.softwareTable.setColumnRenderer(5, this.cellRenderer);
                this.softwareTable.setColumnRenderer(6, this.cache);
                
                // Column 8 is hidden, and column 0 is removed from the column model below. Both
                // stay in the table model.
                this.softwareTable.setColumnShown(8, false);
                
                /*
                 * Set the column widths
                 */
                this.softwareTable.setColumnSize(1, 0, 12, true);
                this.softwareTable.setColumnSizeLimited(2, 0, 10, true, true);
                this.softwareTable.setColumnSize(3, 0, 5, true);
                this.softwareTable.setColumnSize(4, 0, 5, true);
                this.softwareTable.setColumnSize(6, 0, 5, true);
                
                /*
                 * This is ugly. Drop col 0.
                 */
                final TableColumnModel tk;
                (tk = this.softwareTable.getColumnModel())
                        .removeColumn(tk.getColumn(0));
                
            }
            
            /*
             * See if we need to build a special selection model for the table
             */
            if (this.softwareTable.getSelectionModel() != this.selectedModel.getRowSelectionModel()) {
            
                // The model's own selection model is installed, but row, column and cell selection
                // are then all turned off on the table.
                this.softwareTable.setSelectionModel(this.selectedModel.getRowSelectionModel());
                this.softwareTable.setColumnSelectionAllowed(false);
                this.softwareTable.setRowSelectionAllowed(false);
                this.softwareTable.setCellSelectionEnabled(false);
            
            }
            
            this.tableListener.refresh();
            
            // A fully loaded model clears the dialog and shows it. A model with load problems has
            // the dialog shown and filled; since the show is queued on the event thread, the
            // problems are set before it appears. Any other valid state hides the dialog.
            if (this.selectedModel.isLoaded()) {
                
                this.dialog.clear();
                this.showDialogLater();
                return;
                
            } else if (this.selectedModel.hasLoadProblems()) {
                
                this.showDialogLater();
                this.dialog.showProblems(
                        "Software loading problems:", this.selectedModel.getLoadProblems()
                );
                return;
                
            }
            
            /*
             * Otherwise hide the dialog.
             */
            this.dialog.hide();
            
        }
        
    }
    
    protected final void updateCursor(final boolean allow) {
        super.updateCursor(allow);
        // The grouped widgets are shown or hidden together with the cursor update.
        this.selectionGroup.setVisible(allow);
    }
    
    private void showDialogLater() {
        // Showing the dialog is deferred to the event queue, so it happens after the current
        // handler returns.
        EventQueue.invokeLater(new ShowFrameRunnable(this));
    }
    
    /*
     * Starts the downgrade of the selected software model.
     */
    void downgradeSelected() {
        this.selectedModel.downgrade();
    }
    
}
