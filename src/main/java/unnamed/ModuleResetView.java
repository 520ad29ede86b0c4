/*
 * Swing panel for choosing a module from a list and starting its reset in a ResetDialog. onEventB
 * must run first, because it fetches the module model that handleChange, refresh and updateCursor
 * read. Model changes go through updateCursor, which enables the list and button from model
 * validity, readiness and the current selection. The reset button opens a fresh dialog that gets
 * the shared window listener.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import wmt.common.components.HelpdeskDataSaver;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Panel that lets the user select a module and reset it.
 */
public final class ModuleResetView extends AbstractPanel
    {
    /**
     * The only model identifier this panel requests; createItems returns it, and onEventB uses it
     * to fetch the module model.
     */
    private static final ModelIdentifier moduleKey = new ModelIdentifier(ComponentKind.HELPDESK_PANEL, ColorKey.DEFAULT);

    /**
     * Built once at the end of the constructor and attached to every reset dialog that is opened.
     */
    final WindowAdapter closeListener;
    /**
     * Null until onEventB runs.
     */
    HelpdeskDataSaver module;
    JList moduleList = new JList();
    JButton resetButton = new JButton("Reset Module...");
    private JLabel promptLabel = new JLabel("Select a module to reset:");
    /**
     * Null until the first reset; each reset replaces it with a new dialog.
     */
    ResetDialog logDialog;

    /**
     * Default initializer
     */
    public ModuleResetView()
        {
        moduleList.setCellRenderer(new ModuleListCellRenderer(this));
        moduleList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        moduleList.setBackground(Color.white);
        moduleList.addListSelectionListener(new ResetEnableListener(this));
        // The list and button start disabled until updateCursor enables them from the model state.
        resetButton.setEnabled(false);
        resetButton.setMnemonic('r');
        moduleList.setEnabled(false);
        resetButton.addActionListener(new ResetDialogOpener(this));
        promptLabel.setLabelFor(moduleList);
        promptLabel.setDisplayedMnemonic('s');

        JLabel logLabel = new JLabel();
        logLabel.setIcon(wmt.common.gui.utilities.Icons.INFO.getIcon());
        // The log directory path is read once, when the panel is built.
        logLabel.setText("Reset logs are automatically saved to '"
            + ResetLogDirectory.getDirectory().getAbsolutePath()
            + "'");

        setLayout(new ColumnLayout());
        PortalLookAndFeel.applyStyle(this);

        JScrollPane listScroller = new JScrollPane();
        // The size is set on the viewport, so the scroll pane shows about 200x150 pixels of list.
        listScroller.getViewport().setPreferredSize(new Dimension(200, 150));
        listScroller.getViewport().add(moduleList);

        // -------------------------------------------------------
        // (row: elements)
        //
        // 0: promptLabel
        add(promptLabel, new GridConstraints(
            0,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            new Insets(0, 0, 6, 0),
            0,
            0));

        // 1: listScroller
        add(listScroller, new GridConstraints(
            0,
            1,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0),
            0,
            0));

        // 2: resetButton
        add(resetButton, new GridConstraints(
            0,
            2,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.NORTHEAST,
            GridBagConstraints.NONE,
            new Insets(12, 0, 0, 0),
            0,
            0));

        // 3: logLabel
        add(logLabel, new wmt.common.gui.utilities.GridConstraints(0,
            3).ipad(2, 1).insets(new Insets(12, 0, 0, 0)).build());

        // glue (raises everything)
        add(new EmptyPanel(), new GridConstraints(
            10,
            10,
            1,
            1,
            1.0,
            1.0,
            GridBagConstraints.NORTHEAST,
            GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),
            0,
            0));

        // WindowFocusHandler receives this panel when it is created.
        closeListener = new WindowFocusHandler(this);
        }

    protected final ModelIdentifier[] createItems()
        {
        return new ModelIdentifier [ ] { moduleKey };
        }

    public final void onEventB(Context u)
        {
        // The base handling runs before the module model is fetched from the context.
        handleEvent(u);
        module = (HelpdeskDataSaver) u.getModel(moduleKey);
        }

    /**
     * Called when the module model changes.
     */
    public final void handleChange(wmt.common.framework.ValidatableModel source, wmt.common.framework.AttributedEvent modelEvent)
        {
        // Model validity drives the enabled state, and an open reset dialog also refreshes its
        // status.
        updateCursor(module.isModelValid());
        if (logDialog != null && logDialog.isShowing())
            {
            logDialog.refreshStatus();
            }
        }

    /**
     * Reloads the module list, keeping the current selection where possible.
     */
    public final void refresh()
        {
        super.refresh();

        // The selection is captured first because setListData installs a new list model, which
        // clears the selection.
        Object selected = moduleList.getSelectedValue();

        List l = module.getRequests();
        moduleList.setListData(l.toArray(new Object [ 0 ]));

        if (selected == null)
            {
            // With no earlier selection the first entry is chosen; on an empty list JList leaves
            // the selection unchanged.
            moduleList.setSelectedIndex(0);
            }
        else
            {
            moduleList.setSelectedValue(selected, true);
            }
        }

    /**
     * Sets the enabled status of the reset panel.
     *
     * @param enabled Whether the component is enabled to allow actions.
     */
    protected final void updateCursor(boolean enabled)
        {
        promptLabel.setEnabled(enabled);
        // The list needs both a valid model and a ready module.
        moduleList.setEnabled(enabled && module.isReady());
        moduleList.setBackground(enabled ? Color.white : wmt.common.gui.utilities.PortalLookAndFeel.getColor("SecondaryThree"));
        // This must follow the list update, because hasSelection reads the list's enabled state.
        resetButton.setEnabled(enabled && hasSelection());
        }

    /**
     * Checks whether there is a valid reset module selection.
     *
     * @return boolean True if moduleList is enabled and has a valid selection
     */
    final boolean hasSelection()
        {
        // A selection in a disabled list does not count.
        if (moduleList.isEnabled() && moduleList.getSelectedValue() != null)
            {
            return true;
            }
        return false;
        }

    /**
     * Opens the reset dialog for the selected module.
     */
    static void openResetDialog(ModuleResetView view)
        {
        // A new dialog is made each time, and the listener is added before the reset starts. The
        // selected value must be a PhysicalComponent.
        view.logDialog = new ResetDialog(view);
        view.logDialog.addWindowListener(view.closeListener);
        view.logDialog.beginReset((wmt.common.framework.PhysicalComponent) view.moduleList.getSelectedValue());
        }
    }
