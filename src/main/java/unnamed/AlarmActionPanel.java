/*
 * A Swing editor for a list of alarm action destinations, kept in step with an AlarmActionModel.
 * User input flows one way: the buttons, the trigger radio buttons and the list selection call
 * into the model through onAction and selectionChanged. The widgets are rebuilt only in
 * handleChange, which reads the destinations, selected index, editor, viewer and severity
 * component back from the model. A ValidityGroup holds the widgets so their visibility and
 * enablement switch together, with per-widget overrides for the add and remove buttons and the
 * trigger area. onEventB sets the model field and must run before any other handler.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;

import wmt.common.app.AppInfo;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ItemCellRenderer;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * The <code>AlarmActionPanel</code> class provides a user interface
 * for editing alarm actions.
 */
public final class AlarmActionPanel extends AbstractPanel {

    /**
     * Key for the model this panel works on: createItems registers it and onEventB uses it to
     * fetch the model from the context.
     */
    private static ModelIdentifier labelStyle =
        new ModelIdentifier(ComponentKind.ALARM_ACTIONS,
                            ColorKey.STANDARD);

    /**
     * Null until onEventB runs, and handleChange, onReset, onAction and hasDestinations all
     * dereference it.
     */
    AlarmActionModel model;

    /**
     * Every widget added here is shown, hidden, enabled or reset as a group, and
     * setComponentEnabled adds per-widget conditions on top of the group's state.
     */
    private final ValidityGroup enabler = new ValidityGroup();

    /**
     * The list box that contains the currently defined alarm actions.
     */
    final JList destinationList = new JList();

    private final JButton addButton = new JButton();
    private final JButton removeButton = new JButton();
    private final JButton removeAllButton = new JButton();
    private final ContainerPanel editorPanel = new ContainerPanel();

    private final JScrollPane destinationScroll = new JScrollPane();
    
    private final ContainerPanel buttonPanel = new ContainerPanel();

    /**
     * One listener instance is shared by the three buttons and both trigger radio buttons, and
     * onAction tells them apart by event source.
     */
    private final AlarmActionHandler actionListener = new AlarmActionHandler(this);
    private final JLabel destinationsLabel = new JLabel();
    private final JLabel editLabel = new JLabel();
    /**
     * Information card shown in place of the destination details when there are no destinations;
     * it takes the same grid cells as those details.
     */
    private final ContainerPanel editCard = new ContainerPanel(new BorderLayout());

    /**
     * A small preferred size for both scroll panes, so that their grid weights decide how far they
     * grow.
     */
    private static final Dimension PREFERRED_SIZE = new Dimension(50, 50);
    private final JScrollPane listScroll = new JScrollPane();

    /**
     * The editor now inside editorPanel and registered with the enabler; setCurrentEditor compares
     * against it by identity to skip needless swaps.
     */
    private JComponent currentEditor = null;

    private final WrappedTextPanel emptyMessage = new WrappedTextPanel();

    private final ContainerPanel editorArea = new ContainerPanel(new BorderLayout());
    private final JRadioButton anyAlarmsButton = new JRadioButton("Any alarms that are:");
    private final JRadioButton allAlarmsButton = new JRadioButton("These alarms are active:");
    private final JLabel triggerLabel = new JLabel("Trigger output when:");
    
    /**
     * The severity component now inside editorArea, compared by identity in handleChange so the
     * area is only rebuilt when the model hands over a different component.
     */
    private JComponent currentDetail;

    /**
     * Creates an instance of the <code>AlarmActionPanel</code>. This class
     * provides means of defining the routing and trigger conditions for
     * alarms or groups of alarms.
     */
    public AlarmActionPanel() {
        enabler.add(destinationsLabel);
        enabler.add(editLabel);
        enabler.add(addButton);
        enabler.add(removeAllButton);
        enabler.add(removeButton);
        enabler.add(destinationList);
        enabler.add(listScroll);
        enabler.add(editorPanel);
        enabler.add(destinationScroll);        
        enabler.add(allAlarmsButton);
        enabler.add(anyAlarmsButton);
        enabler.add(editorArea);
        enabler.add(emptyMessage);

        enabler.add(triggerLabel);
        
        // The whole group starts hidden, and updateCursor later makes it visible.
        enabler.setVisible(false);

        //build button panel
        addButton.setText("Add");
        addButton.setMnemonic('A');
        addButton.addActionListener(actionListener);

        removeButton.setText("Remove");
        removeButton.setMnemonic('R');
        removeButton.addActionListener(actionListener);
        removeButton.setToolTipText(
            "Remove the selected alarm action destination.");

        removeAllButton.setText("Remove All");
        removeAllButton.setMnemonic('V');
        removeAllButton.addActionListener(actionListener);
        removeAllButton.setToolTipText(
            "Remove all alarm action destinations.");

        //build list panel
        destinationList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        destinationList.setCellRenderer(new ItemCellRenderer());
        destinationList.addListSelectionListener(new AlarmSelectionHandler(this));
        destinationList.setVisibleRowCount(3);

        //current editor
        editorPanel.setLayout(new BorderLayout());
        editorPanel.add(new JLabel(" "), BorderLayout.CENTER);
        // Must follow the layout change above, because setCurrentEditor adds with
        // BorderLayout.CENTER; its removeAll also drops the blank placeholder label.
        setCurrentEditor(SeverityGroupPanel.createEmptyPanel());

        //List Label
        destinationsLabel.setText("Alarm Action Destinations:");
        destinationsLabel.setDisplayedMnemonic('L');
        destinationsLabel.setLabelFor(destinationList);

        //Edit Label
        editLabel.setText("Edit Current Destination:");
        editLabel.setDisplayedMnemonic('T');
        editLabel.setLabelFor(editorPanel);

        // The group makes the two trigger options mutually exclusive, so selecting one deselects
        // the other.
        final ButtonGroup group = new ButtonGroup();
        group.add(anyAlarmsButton);
        group.add(allAlarmsButton);
        anyAlarmsButton.addActionListener(actionListener);
        anyAlarmsButton.setMnemonic('n');
        anyAlarmsButton.setFont(PortalLookAndFeel.getPlainFont());
        anyAlarmsButton.setToolTipText("This will trigger the selected destination output " +
                "when the terminal severity is greater or equal to the selected severity");
        allAlarmsButton.addActionListener(actionListener);
        allAlarmsButton.setMnemonic('t');
        allAlarmsButton.setFont(PortalLookAndFeel.getPlainFont());
        allAlarmsButton.setToolTipText("This will trigger the selected destination output " +
                "when any of the selected alarms are active");
        
        buttonPanel.setLayout(new ColumnLayout());
        buttonPanel.add(addButton,
            new GridConstraints(0, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 6),
                0, 0));
        buttonPanel.add(removeButton,
            new GridConstraints(1, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 6),
                0, 0));
        buttonPanel.add(removeAllButton,
            new GridConstraints(2, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0),
                0, 0));
        // The trailing empty panel is the only cell in the button panel with horizontal weight, so
        // it takes any spare width.
        buttonPanel.add(new EmptyPanel(),
            new GridConstraints(3, 0,
                1, 1,
                1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0),
                0, 0));

        emptyMessage.setText("No alarm actions defined. Press add to create " +
            "a new alarm action.\n\n" +
            AppInfo.getRadioName() +
            " alarms can activate an alarm output anywhere within an " +
            AppInfo.getRadioName() + " network. " +
            "Alarm actions define the location of the alarm output and the trigger conditions " +
            "that activate it.");
        
        Icons ic = Icons.INFORMATION;
        emptyMessage.setIcon(ic.getIcon(this, false));
        emptyMessage.setFont(PortalLookAndFeel.getPlainFont());

        editCard.add(emptyMessage, BorderLayout.NORTH);
        editCard.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createEtchedBorder(),
            BorderFactory.createEmptyBorder(12, 12, 12, 12)));
        editCard.setVisible(false);

        //List Scroll
        listScroll.getViewport().add(destinationList);
        listScroll.setVerticalScrollBarPolicy(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        listScroll.setPreferredSize(PREFERRED_SIZE);
        
        destinationScroll.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        destinationScroll.setPreferredSize(PREFERRED_SIZE);
        
        //main panel
        setLayout(new ColumnLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        
        //list panel
        add(destinationsLabel,
            new GridConstraints(0, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 0, 6, 0),
                0, 0));

        // The list spans five grid cells, so it runs beside every detail widget placed in those
        // cells.
        add(listScroll,
            new GridConstraints(0, 1,
                1, 5,
                1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 12, 0),
                0, 0));

        //edit label
        add(editLabel,
            new GridConstraints(1, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 12, 6, 0),
                0, 0));

        //button panel
        add(buttonPanel,
            new GridConstraints(0, 6,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0),
                0, 0));

        //Edit panel        
        add(editorPanel,
            new GridConstraints(1, 1,
                2, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 12, 18, 0),
                0, 0));
        add(triggerLabel,
            new GridConstraints(1, 2,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 12, 6, 0),
                0, 0));        
        add(anyAlarmsButton, 
            new GridConstraints(1, 3,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 12, 0, 0),
                0, 0));

            add(editorArea,
                new GridConstraints(2, 3,
                    1, 1,
                    0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    new Insets(0, 12, 0, 0),
                    0, 0));
        
        add(allAlarmsButton, 
            new GridConstraints(1, 4,
                2, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 12, 6, 0),
                0, 0));        
        add(destinationScroll,
            new GridConstraints(1, 5,
                2, 1,
                1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 12, 12, 0),
                0, 0));
        
        // Covers the same cells as the editor, trigger label, radio buttons, editorArea and
        // destinationScroll, and setDetailsVisible shows either this card or those widgets.
        add(editCard,
            new GridConstraints(1, 1,
                2, 5,
                1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 12, 12, 0),
                0, 0));

        // Starts in the empty state: the card is shown and the detail widgets are hidden, whatever
        // the earlier setVisible calls set.
        setDetailsVisible(false);
    }

    /** {@inheritDoc} */
    protected ModelIdentifier[] createItems() {
        return new ModelIdentifier[] { labelStyle };
    }

    /** {@inheritDoc} */
    public void onEventB(final Context symbol) {
        model = (AlarmActionModel) symbol.getModel(labelStyle);
        handleEvent(symbol);
    }

    /** {@inheritDoc} */
    public void handleChange(final wmt.common.framework.ValidatableModel model,
                             final wmt.common.framework.AttributedEvent event) {
        // Runs for a change from any model, before the source check, so the group's enablement
        // always follows this panel's model validity.
        enabler.setEnabled(this.model.isModelValid());
        if (model == this.model) {
            // Read before the list data is replaced, so the model's selection can be re-applied
            // once the new list is in place.
            final int viewIndex = this.model.getSelectedIndex();
            
            destinationList.setListData(this.model.getDestinations());
            destinationList.repaint();
            destinationList.revalidate();
            if (hasDestinations()) {
                destinationList.setSelectedIndex(viewIndex);
                final JComponent viewer = this.model.getAlarmView();
                
                setCurrentEditor(this.model.getCurrentEditor());
                // The viewport is emptied and refilled on every change, so the viewer shown is
                // always the one the model currently returns.
                destinationScroll.getViewport().removeAll();
                destinationScroll.getViewport().add(viewer);
                
                //Update the detail panel
                final JComponent nextDetail = this.model.getSeverityComponent();
                if (currentDetail != nextDetail) {
                    currentDetail = nextDetail;
                    editorArea.removeAll();
                    editorArea.add(currentDetail, BorderLayout.CENTER);
                    editorArea.repaint();
                    editorArea.revalidate();
                }
                
                // The radio buttons mirror the model's flag: true selects the any-alarms option
                // and false the other one.
                anyAlarmsButton.setSelected(this.model.isSeverityTrigger());
                allAlarmsButton.setSelected(!this.model.isSeverityTrigger());
            } else {
                setCurrentEditor(SeverityGroupPanel.createEmptyPanel());
            }

            // Comes after the radio buttons are set, since setDetailsVisible reads the any-alarms
            // selection to decide which trigger area is enabled.
            setDetailsVisible(hasDestinations());

            final boolean canAdd = this.model.canAdd();
            // Per-component conditions are applied after the group enablement set above: add needs
            // the model's permission, and both remove buttons need at least one destination.
            enabler.setComponentEnabled(addButton,
                                        canAdd);

            enabler.setComponentEnabled(removeAllButton,
                                        hasDestinations());

            enabler.setComponentEnabled(removeButton,
                                        hasDestinations());
            
            if (canAdd) {
                addButton.setToolTipText("Add a new alarm action destination.");
            } else {
                addButton.setToolTipText("The destination limit has been reached.  No more destinations can be added.");
            }
        }
    }

    /** {@inheritDoc} */
    protected void updateCursor(final boolean visible) {
        // Shows or hides every registered widget together with the cursor update done by the
        // superclass.
        super.updateCursor(visible);
        enabler.setVisible(visible);
    }

    /** {@inheritDoc} */
    public void onReset() {
        super.onReset();
        // Widget state is reset before the model, so the change the model's reset may report is
        // applied to reset widgets.
        enabler.resetAll();
        model.reset();
    }

    /** {@inheritDoc} */
    protected void onHide() {
        super.onHide();
        // Hiding the panel returns it to the empty-message card until the next change shows
        // details again.
        setDetailsVisible(false);
    }

    /**
     * Switches between the information card and the detail widgets, then enables exactly one of
     * the two trigger inputs.
     */
    private void setDetailsVisible(final boolean flag) {
        editCard.setVisible(!flag);
        editLabel.setVisible(flag);
        editorPanel.setVisible(flag);
        destinationScroll.setVisible(flag);
        allAlarmsButton.setVisible(flag);
        anyAlarmsButton.setVisible(flag);
        editorArea.setVisible(flag);
        triggerLabel.setVisible(flag);
        // With any-alarms selected, editorArea is enabled and destinationScroll disabled. With
        // all-alarms selected, or with neither option selected, it is the reverse.
        final boolean allAlarms = anyAlarmsButton.isSelected();
        enabler.setComponentEnabled(editorArea, allAlarms);
        enabler.setComponentEnabled(destinationScroll, !allAlarms);
    }

    /**
     * True when the model reports one or more destinations; it is queried afresh on each use
     * rather than cached.
     */
    private boolean hasDestinations() {
        boolean hasDestinations = false;
        final int alarmCount = model.getDestinationCount();
        if (alarmCount > 0) {
            hasDestinations = true;
        }
        return hasDestinations;
    }

    /**
     * Swaps the editor shown in editorPanel, moving enabler membership from the old editor to the
     * new one so group enablement reaches only the editor on show.
     */
    private void setCurrentEditor(final JComponent editor) {
        if (currentEditor == editor) {
            return;
        }

        if (currentEditor != null) {
            enabler.remove(currentEditor);
        }

        currentEditor = editor;
        enabler.add(currentEditor);
        editorPanel.removeAll();
        editorPanel.add(editor, BorderLayout.CENTER);
        editorPanel.repaint();
        editorPanel.revalidate();
    }

    /** {@inheritDoc} */
    public void onAction(final ActionEvent event) {
        // Only sends the request to the model; the list and buttons are updated later, when
        // handleChange receives the model's change.
        if (event.getSource() == addButton) {
            //add new button
            model.addDestination();
        } else if (event.getSource() == removeButton) {
            //remove selected
            model.removeSelected();
        } else if (event.getSource() == removeAllButton) {
            //remove all
            model.removeAll();
        } else if (event.getSource() == allAlarmsButton || event.getSource() == anyAlarmsButton) {
            // Either radio button writes the same flag, taken from the any-alarms selection: true
            // means trigger on severity.
            model.setSeverityTrigger(anyAlarmsButton.isSelected());
        }
        // Runs after every action, keeping the model's selected destination in view within the
        // list.
        scrollToSelection();
    }

    /**
     * Scrolls the list to the model's selected index. It does nothing when that index is -1, or
     * when JList returns no bounds because the index is outside the list's current data.
     */
    void scrollToSelection() {
        final int selectedIndex = model.getSelectedIndex();
        if (selectedIndex != -1) {
            final Rectangle rect = destinationList.getCellBounds(selectedIndex, selectedIndex);
            if (rect != null) {
                destinationList.scrollRectToVisible(rect);
            }
        }
    }

    /**
     * Passes the destination selected in the list on to the model.
     *
     * @param event the list selection event.
     */
    void selectionChanged(final ListSelectionEvent event) {
        // A -1 means the list selection was cleared, for example while the list data is replaced;
        // it is ignored so the model keeps its own selection.
        final int selectedIndex = destinationList.getSelectedIndex();
        if (selectedIndex != -1) {
            model.setSelectedIndex(selectedIndex);
        }
    }
}
