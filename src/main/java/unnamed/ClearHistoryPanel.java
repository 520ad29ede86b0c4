/*
 * Swing panel for clearing, recovering and temporarily showing all events and history, driven by
 * one history model. The constructor builds and lays out the controls, then leaves both sections
 * disabled. onEventB later fetches the model, and each handleChange reads the model's validity,
 * show-all flag, readiness and record time to set the label, time field, checkbox, per-section
 * enablement and the Recover button's visibility. Button and checkbox actions go to separate
 * listener objects that are handed this panel.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import wmt.common.app.AppInfo;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class ClearHistoryPanel extends AbstractPanel
{
    
    /**
     * The only model this panel requests; createItems returns it, and onEventB looks the model up
     * under the same identifier.
     */
    private final static ModelIdentifier HISTORY_MODEL = new ModelIdentifier(
        ComponentKind.EVENT_HISTORY, ColorKey.PRIMARY);
    private final static ModelIdentifier[] HISTORY_MODELS =
        new ModelIdentifier[] {HISTORY_MODEL};
    
    /**
     * Events and History share this one model
     */
    HistoryModel historyModel = null;
    
    // groups
    private final ValidityGroup visibilityGroup = new ValidityGroup();
    
    // Clear/Recover panel
    private final WrappedTextPanel clearNote = new WrappedTextPanel();
    /**
     * Its text is replaced on every valid handleChange, so the caption set in configureComponent
     * only shows before the first change.
     */
    private final JLabel hiddenLabel = new JLabel();
    private final JTextField hiddenTimeField = new JTextField();
    private final JButton clearButton = new JButton();
    private final JButton recoverButton = new JButton();
    
    // Show all panel
    private final WrappedTextPanel showAllNote = new WrappedTextPanel();
    /**
     * Package-visible so the selection listener can reach it; handleChange keeps its check mark in
     * step with the model's show-all flag.
     */
    final CheckBoxPanel showAllOption = new CheckBoxPanel();
    
    // main panels
    private final ContainerPanel clearPanel = new ContainerPanel(new ColumnLayout());
    private final ContainerPanel showAllPanel = new ContainerPanel(new ColumnLayout());
    
    private final ContainerPanel buttonPanel = new ContainerPanel(new ColumnLayout());
    
    public ClearHistoryPanel()
    {
        // Both sections join visibilityGroup here, so the group-wide disable at the end of the
        // constructor reaches them.
        configureComponent();
        arrangeComponents();
        
        // disabled until the model reports that it is valid
        visibilityGroup.setEnabled(false);
    }
    
    /**
     * The group's enablement follows the flag passed in before the base class handles it; a later
     * handleChange may still narrow it per section.
     */
    protected final void updateCursor(boolean enabled)
    {
        applyVisibility(enabled);
        super.updateCursor(enabled);
    }
    
    protected final ModelIdentifier[] createItems()
    {
        return HISTORY_MODELS;
    }
    
    /**
     * handleEvent runs before the model lookup, and the model must then be non-null; handleChange
     * dereferences historyModel, so it needs this method to have run first.
     */
    public final void onEventB(Context event)
    {
        handleEvent(event);
        historyModel = (HistoryModel)event.getModel(HISTORY_MODEL);
        Preconditions.checkNoNulls(historyModel);
    }
    
    private void applyVisibility(boolean enabled)
    {
        visibilityGroup.setEnabled(enabled);
    }
    
    /**
     * Invalid models only disable both sections; the text and per-section states are left as they
     * were. Example: showAll false and hasPending true gives the "hidden before:" caption, the
     * formatted time, both sections enabled and Recover visible. showAll true disables the clear
     * section, whatever hasPending is.
     */
    public final void handleChange(ValidatableModel componentItem, AttributedEvent event)
    {
        applyVisibility(historyModel.isModelValid());
        
        if (historyModel.isModelValid())
        {
            boolean showAll = historyModel.isHistoryEnabled();
            boolean hasPending = historyModel.isReady();
            
            // Neither pending nor show-all means nothing is hidden, so the caption says everything
            // is shown and the time field is emptied.
            hiddenLabel.setText((!hasPending && !showAll) ?
                "All Events and History are being shown"
                : "Events and History hidden before:");
            
            hiddenTimeField.setText((!hasPending && !showAll) ? ""
                : historyModel.formatRecordTime(true));
            
            showAllOption.setChecked(showAll);
            
            // The show-all section stays usable while something is hidden or show-all is already
            // on, so the user can switch it back off.
            visibilityGroup.setComponentEnabled(showAllPanel, hasPending || showAll);
            visibilityGroup.setComponentEnabled(clearPanel, !showAll);
            
            // Recover is shown only while the model reports hidden records.
            buttonPanel.setChildVisible(recoverButton, hasPending);
        }
    }
    
    private void configureComponent()
    {
        visibilityGroup.add(clearPanel);
        visibilityGroup.add(showAllPanel);
        
        hiddenLabel.setFont(PortalLookAndFeel.getStandardFont());
        hiddenLabel.setText("Events and History hidden before:");
        
        hiddenTimeField.setEditable(false);
        hiddenTimeField.setFont(PortalLookAndFeel.getStandardFont());
        
        clearButton.setText("Clear");
        clearButton.setMnemonic('L');
        clearButton.addActionListener(new ClearHistoryListener(this));
        
        recoverButton.setText("Recover");
        recoverButton.setMnemonic('r');
        recoverButton.addActionListener(new RecoverHistoryListener(this));
        
        showAllOption.setFont(PortalLookAndFeel.getStandardFont());
        showAllOption.setCaption("Show all for this session");
        showAllOption.setMnemonicChar('a');
        showAllOption.addSelectionListener(new SelectActionListener(this));
        
        clearNote.setText("This option will clear the entire event log and link history up until now. You can undo the clear by selecting the recover button.");
        clearNote.setFont(PortalLookAndFeel.getStandardFont());
        showAllNote.setText("This option will temporarily show all the events and history that have been cleared. This will last for the current "
            + AppInfo.getName() + " session.");
        showAllNote.setFont(PortalLookAndFeel.getStandardFont());
    }
    
    /**
     * Organizes the various components into the panel
     */
    private void arrangeComponents()
    {
        // manage clear/recover panel
        buttonPanel.add(new EmptyPanel(), new GridConstraints(0, 0, 1, 1, 1.0,
            1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
                0, 0, 0, 0), 0, 0));
        
        // buttons
        buttonPanel.add(clearButton, new GridConstraints(1, 0, 1, 1,
            0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
                0, 0, 0, 6), 0, 0));
        buttonPanel.add(recoverButton, new GridConstraints(2, 0, 1, 1,
            0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
                0, 0, 0, 0), 0, 0));
        
        // A titled border wraps an inner empty margin of 6 at the top and 12 on the other three
        // sides.
        clearPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
            .createTitledBorder("Clear Events and History"), BorderFactory
                .createEmptyBorder(6, 12, 12, 12)));
        // Children go at second coordinates 0 to 3 in one column: note, caption, time field, then
        // the button row.
        clearPanel.add(clearNote, new GridConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(
                0, 0, 12, 0), 0, 0));
        clearPanel.add(hiddenLabel, new GridConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(
                0, 0, 6, 0), 0, 0));
        clearPanel.add(hiddenTimeField, new GridConstraints(0, 2, 1, 1, 0.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        
        // buttons done
        clearPanel.add(buttonPanel, new GridConstraints(0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(
                12, 0, 0, 0), 200, 0));
        
        showAllPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
            .createTitledBorder("Show All Temporarily"), BorderFactory
                .createEmptyBorder(6, 12, 12, 12)));
        showAllPanel.add(showAllNote, new GridConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 12, 0), 0, 0));
        showAllPanel.add(showAllOption, new GridConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0,
                0, 0), 0, 0));
        
        setLayout(new ColumnLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        
        add(clearPanel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        add(showAllPanel, new GridConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(
                12, 0, 0, 0), 0, 0));
        
        // It is placed past both sections and carries the only non-zero weights in this panel, so
        // spare space goes to it rather than stretching the sections.
        add(new EmptyPanel(), new GridConstraints(10, 10, 1, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(
                0, 0, 0, 0), 0, 0));
    } 
}
