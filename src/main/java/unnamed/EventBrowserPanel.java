/*
 * Builds an event browser panel with a main event table, an optional occurrences table and an
 * optional description pane above a row of toggles and buttons. onEventB takes the document from
 * the context under DEFAULT_KEY, feeds its primary and secondary tables and selections to the two
 * table owners and then passes the context on to handleEvent. handleChange enables the controls
 * from the model's validity and, for changes raised by the model itself, copies its flags back
 * into the toggles. actionPerformed writes toggle states into the model or rebuilds the split
 * arrangement, and both it and handleChange need onEventB to have set the model first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridConstraints;

public final class EventBrowserPanel extends AbstractPanel implements ActionListener
{
   /**
    * The key used to fetch the document from the context and the only item createItems reports.
    */
   private static final ModelIdentifier DEFAULT_KEY = new ModelIdentifier(ComponentKind.PORT_CONNECTION_PANEL, ColorKey.DEFAULT);
   /**
    * Stays null until onEventB runs; updateTitles checks for null, the other handlers do not.
    */
   private wmt.common.components.FileDocument model;

   /**
    * Collects every interactive control so they can be enabled or shown together; the constructor
    * leaves the whole group disabled until a valid model arrives.
    */
   private final ValidityGroup panelGroup = new ValidityGroup();
   private final TableOwner mainLog = new TableOwner();
   private final TableOwner historyLog = new TableOwner();
   /**
    * The outer vertical split; it holds occurrenceSplit in its top half only when both the
    * occurrences and the description panes are shown.
    */
   private final JSplitPane descriptionSplit = new JSplitPane();
   private final JSplitPane occurrenceSplit = new JSplitPane();
   private final ActionToggleButton activeOnlyButton = new ActionToggleButton();
   private final ActionToggleButton autoHiddenButton = new ActionToggleButton();
   private final ActionToggleButton autoScrollButton = new ActionToggleButton();
   private final JButton occurrenceBrowser = new JButton();
   private final JButton exportButton = new JButton();
   private final JButton eventHelpButton = new JButton();
   private final JPanel topControlPanel = new JPanel();
   private final ContainerPanel descriptionPanel = new ContainerPanel();
   private final JPanel spacerPanel = new JPanel();
   private final JLabel descriptionLabel = new JLabel();
   private final ActionToggleButton showOccurrencesToggle = new ActionToggleButton();
   private final ActionToggleButton showDescriptionToggle = new ActionToggleButton();
   private final JPanel historyPanel = new JPanel();
   private final JPanel helpPanel = new JPanel();
   private final JLabel historySplitterLabel = new JLabel();
   private final JLabel helpSplitterLabel = new JLabel();
   private final JPanel splitContainer = new JPanel();
   private final JButton historyExpandButton = new JButton();
   private final JButton helpExpandButton = new JButton();
   private WrappedTextPanel eventHelpLabel = new WrappedTextPanel();
   /**
    * Hidden at start and shown only while the model reports busy in handleChange.
    */
   private final HistoryResetButton diagHistoryResetButton = new HistoryResetButton(Icons.DEFAULT_FACTORY.getIcon(this, false), "DiagHistoryReset");


   public EventBrowserPanel() {
      panelGroup.add(mainLog);
      panelGroup.add(historyLog);
      panelGroup.add(autoScrollButton);
      panelGroup.add(activeOnlyButton);
      panelGroup.add(occurrenceBrowser);
      panelGroup.add(exportButton);
      panelGroup.add(eventHelpButton);
      panelGroup.add(eventHelpLabel);
      panelGroup.add(autoHiddenButton);
      panelGroup.add(showDescriptionToggle);
      panelGroup.add(showOccurrencesToggle);
      panelGroup.add(historySplitterLabel);
      panelGroup.add(helpSplitterLabel);
      panelGroup.add(historyExpandButton);
      panelGroup.add(helpExpandButton);
      panelGroup.add(diagHistoryResetButton);
      panelGroup.add(descriptionPanel);
      // The group starts disabled; handleChange is the place that enables it once the model is
      // valid.
      panelGroup.setEnabled(false);
      panelGroup.setComponentEnabled(autoHiddenButton, false);
      panelGroup.setComponentEnabled(occurrenceBrowser, false);
      diagHistoryResetButton.setVisible(false);
      diagHistoryResetButton.setFont(PortalLookAndFeel.getDefaultFont());
      // The history table takes the main table as its source.
      historyLog.setSource(mainLog);
      mainLog.setName("MainAlarmLog");
      historyLog.setName("HistoryAlarmLog");
      descriptionSplit.setName("DescriptionSplitPane");
      occurrenceSplit.setName("OccurrencesSplitPane");
      // Extra height is shared by weight: the outer split gives two thirds to its top part and the
      // inner split gives 80 percent to the main log.
      descriptionSplit.setResizeWeight(.666);
      occurrenceSplit.setResizeWeight(.8);
      descriptionSplit.setOneTouchExpandable(false);
      descriptionSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
      descriptionSplit.setBorder(null);
      occurrenceSplit.setOneTouchExpandable(false);
      occurrenceSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
      occurrenceSplit.setBorder(null);
      autoScrollButton.setText("Auto-Scroll");
      autoScrollButton.setName("AutoScrollButton");
      autoScrollButton.addActionListener(this);
      autoScrollButton.setIcon(Icons.load(this, "scroll_lock16.gif"));
      // Auto-scroll starts selected, but handleChange later overwrites it with the model's
      // read-only flag.
      autoScrollButton.setSelected(true);
      autoScrollButton.setToolTipText("Automatically moves display to show most recent entry");
      autoScrollButton.setMnemonic('S');
      activeOnlyButton.setMnemonic('A');
      activeOnlyButton.setText("Active Only");
      activeOnlyButton.setName("ActiveOnlyButton");
      activeOnlyButton.setIcon(Icons.load(this, "state_active16.gif"));
      activeOnlyButton.addActionListener(this);
      activeOnlyButton.setToolTipText("Show only active events in the event browser");
      exportButton.setText("Export Events...");
      exportButton.setName("exportEventsButton");
      exportButton.setToolTipText("Export all events to a report file");
      exportButton.setMnemonic('x');
      exportButton.addActionListener(this);
      eventHelpButton.setText("Help for Event");
      eventHelpButton.setName("eventHelpButton");
      eventHelpButton.setToolTipText("Show Help for selected event.");
      eventHelpButton.setMnemonic('l');
      eventHelpButton.addActionListener(this);
      eventHelpLabel.setName("eventHelpLabel");
      eventHelpLabel.setVisible(false);
      eventHelpLabel.setFont(PortalLookAndFeel.getNoteFont());
      showDescriptionToggle.setText("Show Description");
      showDescriptionToggle.setMnemonic('W');
      showDescriptionToggle.setName("showHideHelpButton");
      // Both panes start hidden, so the first updateSplitLayout call puts the main log alone in
      // the container.
      showDescriptionToggle.setSelected(false);
      showDescriptionToggle.addActionListener(this);
      showOccurrencesToggle.setText("Show Occurrences");
      showOccurrencesToggle.setMnemonic('O');
      showOccurrencesToggle.setName("showHideHistoryButton");
      showOccurrencesToggle.setSelected(false);
      showOccurrencesToggle.addActionListener(this);
      historyExpandButton.setIcon(Icons.load(this, "down16new.gif"));
      historyExpandButton.setBorder(null);
      historyExpandButton.addActionListener(this);
      helpExpandButton.setIcon(Icons.load(this, "down16new.gif"));
      helpExpandButton.setBorder(null);
      helpExpandButton.addActionListener(this);
      helpExpandButton.setEnabled(false);
      historySplitterLabel.setName("historySplitterLabel");
      helpSplitterLabel.setName("helpSplitterLabel");
      splitContainer.setLayout(new BorderLayout());
      descriptionLabel.setName("eventDescription");
      descriptionLabel.setFont(PortalLookAndFeel.getDefaultFont());
      JPanel contentPanel = new JPanel(new BorderLayout());
      contentPanel.add(descriptionLabel, BorderLayout.NORTH);
      contentPanel.setBackground(Color.WHITE);
      JScrollPane scroller = new JScrollPane(contentPanel);
      // A 10 by 10 preferred size keeps the description scroller from asking for height, so the
      // split weights decide how tall it gets.
      scroller.setPreferredSize(new Dimension(10,10));
      descriptionPanel.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)));
      descriptionPanel.setLayout(new ColumnLayout());
      descriptionPanel.setBackground(Color.WHITE);
      descriptionPanel.add(scroller, new GridConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
      topControlPanel.setLayout(new ColumnLayout());
      topControlPanel.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));
      // Controls are placed by their second index: active only 0, auto-scroll 1, export 4, help
      // button 5, help label 6, spacer 7, occurrences 8, description 9; the spacer is the only
      // cell here with a nonzero weight, so it takes the leftover space.
      topControlPanel.add(autoScrollButton, new GridConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
      topControlPanel.add(activeOnlyButton, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
      topControlPanel.add(exportButton, new GridConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
      // The help button gets a 24 pixel top inset, opening a gap above it in the control column.
      topControlPanel.add(eventHelpButton, new GridConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(24, 0, 6, 0), 0, 0));
      topControlPanel.add(eventHelpLabel, new GridConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
      topControlPanel.add(showOccurrencesToggle, new GridConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
      topControlPanel.add(showDescriptionToggle, new GridConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      topControlPanel.add(spacerPanel, new GridConstraints(0, 7, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      historyPanel.setLayout(new ColumnLayout());
      historyPanel.add(historySplitterLabel, new GridConstraints(0, 0, 1, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 6, 0), 0, 0));
      historyPanel.add(historyExpandButton, new GridConstraints(1, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 12, 6, 0), 0, 0));
      historyPanel.add(historyLog, new GridConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      helpPanel.setLayout(new ColumnLayout());
      helpPanel.add(helpSplitterLabel, new GridConstraints(0, 0, 1, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 6, 0), 0, 0));
      helpPanel.add(helpExpandButton, new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, new Insets(6, 12, 6, 0), 0, 0));
      helpPanel.add(descriptionPanel, new GridConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      setLayout(new ColumnLayout());
      setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      add(diagHistoryResetButton, new GridConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
      add(splitContainer, new GridConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 6), 0, 0));
      add(topControlPanel, new GridConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      // Layout and titles are built once without a model; updateTitles falls back to placeholder
      // text while model is null.
      updateSplitLayout();
      updateTitles();
   }

   protected ModelIdentifier[] createItems() {
      return new ModelIdentifier[]{DEFAULT_KEY};
   }

   /**
    * The document replaces any previous model only after Preconditions.checkNoNulls has accepted
    * it, and both tables are rebound before handleEvent runs.
    */
   public void onEventB(Context event) {
      wmt.common.components.FileDocument newModel = (wmt.common.components.FileDocument)event.getValue(DEFAULT_KEY);
      Preconditions.checkNoNulls(newModel);
      model = newModel;
      mainLog.setData(model.getPrimaryTable(), model.getPrimarySelection());
      historyLog.setData(model.getSecondaryTable(), model.getSecondarySelection());
      handleEvent(event);
   }

   public void handleChange(wmt.common.framework.ValidatableModel event, wmt.common.framework.AttributedEvent changeEvent) {
      // When the model is invalid only the group is disabled; the help label and button keep
      // whatever state they had.
      panelGroup.setEnabled(model.isModelValid());
      if (model.isModelValid()) {
         boolean helpAvailable = false;
         String tooltip = "Show help for selected event.";
         // Not loaded shows "Help not installed", loaded but invalid shows "No entry for this
         // event.", loaded and valid enables the help button; the label is visible exactly when
         // help is not available.
         if (model.isLoaded()) {
            if (model.isValid()) {
               helpAvailable = true;
            } else {
               eventHelpLabel.setText("No entry for this event.");
            }
         } else {
            eventHelpLabel.setText("Help not installed");
         }
         eventHelpLabel.setVisible(!helpAvailable);
         panelGroup.setComponentEnabled(eventHelpButton, helpAvailable);
         eventHelpButton.setToolTipText(tooltip);
      }
      // An identity check: only changes raised by this panel's own model refresh the toggles,
      // titles, description and reset button, while other sources affect enablement alone.
      if (event == model) {
         activeOnlyButton.setSelected(model.isSaved());
         autoScrollButton.setSelected(model.isReadOnly());
         updateTitles();
         descriptionLabel.setText(model.getPath());
         diagHistoryResetButton.setVisible(model.isBusy());
         // The reset message is rebuilt from the model title on every such change, whether or not
         // the button is visible.
         diagHistoryResetButton.showMessage(new StringBuffer().append("All events before ").append(model.getTitle()).append(" are being hidden. See the Advanced Management page for more information.").toString(), "Advanced Management page");
      }
   }

   protected void updateCursor(boolean visible) {
      super.updateCursor(visible);
      // The control group follows the visibility passed to the superclass.
      panelGroup.setVisible(visible);
   }

   public void actionPerformed(ActionEvent event) {
      Object source;
      // Dispatch is by identity of the event source; each branch covers one control registered
      // with this panel as listener.
      if ((source = event.getSource()) == activeOnlyButton) {
         // Toggles push their new selected state into the model; handleChange then reflects the
         // model's flags back into the buttons.
         model.setDirty(activeOnlyButton.isSelected());
      } else if (source == autoScrollButton) {
         model.setReadOnly(autoScrollButton.isSelected());
      } else if (source == exportButton) {
         File selectedFile;
         // The chooser opens in the last directory when one is known; a cancelled dialog does
         // nothing.
         File curPath = FileUtils.loadLastDirectory();
         JFileChooser chooser = new JFileChooser();
         chooser.setName("FileChooserDialog");
         chooser.resetChoosableFileFilters();
         chooser.setFileFilter(EventLogFilter.DEFAULT);
         if (curPath != null) chooser.setCurrentDirectory(curPath);
         if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            selectedFile = chooser.getSelectedFile();
            try {
               model.loadFile(selectedFile);
            } catch (Exception ex) {
               // Any exception becomes an error dialog whose text is wrapped at 60 characters.
               String message = TextUtil.wrap(new StringBuffer().append("Could not create export file.\n").append(ex.getMessage()).toString(), 60);
               JOptionPane.showMessageDialog(this, message, "Error Creating Export", JOptionPane.ERROR_MESSAGE);
            }
         }
      } else if (source == eventHelpButton) {
         model.save();
      } else if (source == showDescriptionToggle || source == showOccurrencesToggle) {
         updateSplitLayout();
      } else if (source == historyExpandButton) {
         // The expand buttons work like unticking their toggle: they deselect it and rebuild the
         // arrangement.
         showOccurrencesToggle.setSelected(false);
         updateSplitLayout();
      } else if (source == helpExpandButton) {
         showDescriptionToggle.setSelected(false);
         updateSplitLayout();
      }
   }

   /**
    * Rebuilds the container from the two toggles: both give main log over occurrences inside the
    * outer split, with the description below; one gives main log over that single pane; none gives
    * the main log alone.
    */
   private void updateSplitLayout() {
      boolean historyShown = showOccurrencesToggle.isSelected();
      boolean helpShown = showDescriptionToggle.isSelected();
      // Clearing first drops the previous arrangement before the tables and panels are placed
      // again.
      splitContainer.removeAll();
      if (historyShown && helpShown) {
         splitContainer.add(descriptionSplit, BorderLayout.CENTER);
         descriptionSplit.setTopComponent(occurrenceSplit);
         descriptionSplit.setBottomComponent(helpPanel);
         occurrenceSplit.setTopComponent(mainLog);
         occurrenceSplit.setBottomComponent(historyPanel);
      } else if (historyShown) {
         splitContainer.add(descriptionSplit, BorderLayout.CENTER);
         descriptionSplit.setTopComponent(mainLog);
         descriptionSplit.setBottomComponent(historyPanel);
         // The inner split is emptied so it keeps no reference to the main log or history panel
         // that now sit in the outer split.
         occurrenceSplit.setTopComponent(null);
         occurrenceSplit.setBottomComponent(null);
      } else if (helpShown) {
         splitContainer.add(descriptionSplit, BorderLayout.CENTER);
         descriptionSplit.setTopComponent(mainLog);
         descriptionSplit.setBottomComponent(helpPanel);
         occurrenceSplit.setTopComponent(null);
         occurrenceSplit.setBottomComponent(null);
      } else {
         splitContainer.add(mainLog, BorderLayout.CENTER);
      }
      // The container's children changed after layout, so it must be revalidated to lay them out
      // again.
      splitContainer.revalidate();
   }

   private void updateTitles() {
      String filePath = null;
      // A null or invalid model, or a null file name, gives the placeholder titles; a file name X
      // gives 'Description of "X" event:' and 'All occurrences of "X" event:'.
      if (model != null && model.isModelValid()) {
         filePath = model.getFileName();
      }
      if (filePath != null) {
         helpSplitterLabel.setText(new StringBuffer().append("Description of \"").append(filePath).append("\" event:").toString());
         historySplitterLabel.setText(new StringBuffer().append("All occurrences of \"").append(filePath).append("\" event:").toString());
      } else {
         helpSplitterLabel.setText("Description of ... (select an event):");
         historySplitterLabel.setText("All occurrences of ... (select an event):");
      }
   }

}
