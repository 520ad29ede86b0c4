/*
 * Edits a ring configuration taken from a RingConfigurable model: wrap and unwrap criteria combos,
 * an error-free timer field, and a delay-unwrap checkbox with a time-of-day spinner. bind fetches
 * the Settings object and pushes its values into the controls, and comboChanged, timeOfDayChanged
 * and delayUnwrapChanged write user changes back to it, so bind must run before any of them. In
 * time-of-day mode both combos are forced to NORMAL and disabled, while selectedWrap and
 * unwrapTiming keep the last criteria chosen outside that mode so clearing the delay box can
 * restore them.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Panel for managing ring wrapping settings in one or more line modules.
 */
public final class RingWrapPanel implements BindablePanel
{
   private JPanel panel;
   Settings ringConfig;
   JComboBox wrapCombo, unwrapCombo;
   private ErrorFreeTimerField errorFreeTimer = new ErrorFreeTimerField("Error-Free Timer:");
   /**
    * Combo choices; a JComboBox built from an array selects its first entry, NORMAL, so
    * updateTooltips has a selection even before bind.
    */
   private static RingWrapMode2[] wrapCriteria =
   {
      RingWrapMode2.NORMAL, RingWrapMode2.BER_10_6
   };
   private static RingWrapMode[] unwrapCriteria =
   {
      RingWrapMode.NORMAL, RingWrapMode.BER_ALARM
   };
   private JLabel wrapLabel, unwrapLabel;
   JCheckBox delayUnwrapBox = new JCheckBox("Delay Ring Unwrap");
   private JLabel timeOfDayLabel = new JLabel("Time of Day Timer:"), radioTimeLabel = new JLabel("(24 hr. radio time)");
   /**
    * Starts at the epoch in the default time zone until bind loads the configured unwrap time.
    */
   DateTimeSpinnerModel timeOfDayModel = new DateTimeSpinnerModel(new wmt.common.framework.ZonedDate(new Date(0), TimeZone.getDefault()));
   private ValidatingSpinner timeOfDaySpinner = new ValidatingSpinner(timeOfDayModel);
   /**
    * Shows hours and minutes only.
    */
   private JSpinner.DateEditor timeEditor = new JSpinner.DateEditor(timeOfDaySpinner, "HH:mm");
   /**
    * Last criteria chosen outside time-of-day mode, written back to the configuration by
    * delayUnwrapChanged when the box is cleared.
    */
   RingWrapMode unwrapTiming = RingWrapMode.NORMAL;
   RingWrapMode2 selectedWrap = RingWrapMode2.NORMAL;
   private JLabel settingsLabel;

   public RingWrapPanel()
   {
      panel = new Panel(new ColumnLayout());

      wrapCombo = new JComboBox<>(wrapCriteria);
      wrapCombo.setName("wrapCombo");
      final MapRenderer wrapRenderer,
              unwrapRenderer;
      wrapRenderer = new MapRenderer();
      // Both NORMAL entries render as "Standard" and both sensitive entries with the same BER
      // text; descriptions come from the enum values.
      wrapRenderer.putOverride(RingWrapMode2.NORMAL, new NamedValue("Standard", RingWrapMode2.NORMAL.getDescription()));
      wrapRenderer.putOverride(RingWrapMode2.BER_10_6, new NamedValue("Sensitive (10-6 BER)", RingWrapMode2.BER_10_6.getDescription()));
      unwrapRenderer = new MapRenderer();
      unwrapRenderer.putOverride(RingWrapMode.NORMAL, new NamedValue("Standard", RingWrapMode.NORMAL.getDescription()));
      unwrapRenderer.putOverride(RingWrapMode.BER_ALARM, new NamedValue("Sensitive (10-6 BER)", RingWrapMode.BER_ALARM.getDescription()));

      wrapCombo.setRenderer(wrapRenderer);
      wrapCombo.setOpaque(false);
      wrapCombo.addActionListener(new WrapComboListener(this));
      wrapLabel = new JLabel("Wrap Criteria:");
      wrapLabel.setLabelFor(wrapCombo);
      wrapLabel.setDisplayedMnemonic('w');

      unwrapCombo = new JComboBox<>(unwrapCriteria);
      unwrapCombo.setName("unwrapCombo");
      unwrapCombo.setRenderer(unwrapRenderer);
      unwrapCombo.setOpaque(false);
      unwrapCombo.addActionListener(new SecondaryActionListener(this));
      unwrapLabel = new JLabel("Unwrap Criteria:");
      unwrapLabel.setLabelFor(unwrapCombo);
      unwrapLabel.setDisplayedMnemonic('u');

      // Both combos must exist before this, since it reads each one's selected item.
      updateTooltips();

      final JLabel settingsTitle = new JLabel();
      settingsTitle.setText("Ring Wrap/Un-wrap Settings:");
      final JLabel unwrapTimingTitle = new JLabel();
      unwrapTimingTitle.setText("Unwrap Timing:");
      unwrapTimingTitle.setDisplayedMnemonic('e');

      timeOfDaySpinner.setName("timeOfDaySpinner");
      timeOfDaySpinner.setEditor(timeEditor);
      timeOfDaySpinner.addValidationListener(new TimeOfDayListener(this));
      timeOfDayLabel.setDisplayedMnemonic('e');

      delayUnwrapBox.setName("timeOfDayCheck");
      delayUnwrapBox.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 2));
      delayUnwrapBox.setMnemonic('l');
      delayUnwrapBox.addActionListener(new RingWrapRefreshListener(this));

      timeOfDayLabel.setToolTipText(null);
      timeOfDayLabel.setLabelFor(timeOfDaySpinner);
      timeOfDaySpinner.setToolTipText(null);
      this.errorFreeTimer.setLabelText(null);

      timeEditor.getTextField().setColumns(6);
      radioTimeLabel.setFont(PortalLookAndFeel.getSmallFont());

      settingsLabel = settingsTitle;

      panel.add(settingsLabel, new GridConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 12, 0), 0, 0));
      panel.add(wrapLabel, new GridConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 6), 0, 0));
      panel.add(wrapCombo, new GridConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 12), 0, 0));
      panel.add(unwrapLabel, new GridConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
      panel.add(unwrapCombo, new GridConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 12), 0, 0));
      panel.add(unwrapTimingTitle, new GridConstraints(2, 0, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
      panel.add(errorFreeTimer.getComponent(), new GridConstraints(2, 1, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      panel.add(delayUnwrapBox, new GridConstraints(2, 2, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      panel.add(timeOfDayLabel, new GridConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 24, 0, 0), 0, 0));
      panel.add(timeOfDaySpinner, new GridConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12, 0, 0), 0, 0));
      panel.add(radioTimeLabel, new GridConstraints(4, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));
      // The filler is the only cell with horizontal weight, so it takes up any spare width.
      panel.add(new EmptyPanel(), new GridConstraints(5, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
   }

   /**
    * Casts the selections, so each combo must hold an item of its own mode type; after
    * construction each has one.
    */
   final void updateTooltips()
   {
      wrapCombo.setToolTipText(((RingWrapMode2) wrapCombo.getSelectedItem()).getDescription());
      unwrapCombo.setToolTipText(((RingWrapMode) unwrapCombo.getSelectedItem()).getDescription());
   }

   /**
    * The model must be RingConfigurable. Combos are synced first, then the delay box, spinner and
    * its labels follow whether the range is TIME_OF_DAY; isEnabled shows or hides only the two
    * combos, their labels and the title, leaving the timing controls visible.
    */
   public final void bind(Object model)
   {
      ringConfig = ((wmt.common.framework.RingConfigurable) model).getRingConfiguration();
      errorFreeTimer.setValue(ringConfig.getFilter());
      syncFromConfig();
      final RingWrapPanel self = this;

      if (ringConfig.getRange() == RingWrapMode.TIME_OF_DAY)
      {
         self.delayUnwrapBox.setSelected(true);
         self.timeOfDaySpinner.setEnabled(true);
         self.timeOfDayLabel.setEnabled(true);
         self.radioTimeLabel.setEnabled(true);
         final wmt.common.framework.ZonedDate unwrapTime = self.ringConfig.getHandler();
         // The formatter's zone is set before the value so the time shows in the configured zone;
         // an equal value is left untouched.
         if (!self.timeOfDayModel.getDateTime().equals(unwrapTime))
         {
            self.timeEditor.getFormat().setTimeZone(unwrapTime.getTimeZone());
            self.timeOfDayModel.setDateTime(unwrapTime);
         }
      }
      else
      {
         self.delayUnwrapBox.setSelected(false);
         self.timeOfDaySpinner.setEnabled(false);
         self.timeOfDayLabel.setEnabled(false);
         self.radioTimeLabel.setEnabled(false);
      }

      updateTooltips();

      final boolean enableRing = ringConfig.isEnabled();

      self.wrapCombo.setVisible(enableRing);
      self.wrapLabel.setVisible(enableRing);
      self.unwrapCombo.setVisible(enableRing);
      self.unwrapLabel.setVisible(enableRing);
      self.settingsLabel.setVisible(enableRing);
   }

   /**
    * Example: with schedule BER_10_6 and a range other than TIME_OF_DAY, the wrap combo shows
    * BER_10_6, the unwrap combo is fixed to BER_ALARM and disabled, and both become the saved
    * choices. A range outside the unwrap list leaves that non-editable combo's selection as it
    * was, and unwrapTiming copies that selection.
    */
   final void syncFromConfig()
   {
      if (ringConfig.getRange() == RingWrapMode.TIME_OF_DAY)
      {
         wrapCombo.setSelectedItem(RingWrapMode2.NORMAL); //Not applicable in timer mode
         unwrapCombo.setSelectedItem(RingWrapMode.NORMAL); //Not applicable in timer mode
         wrapCombo.setEnabled(false); //Not applicable in timer mode
         unwrapCombo.setEnabled(false); //Not applicable in timer mode
         // Returning here keeps selectedWrap and unwrapTiming from taking the forced NORMAL
         // values.
         return;
      }
      else
      {
         wrapCombo.setSelectedItem(ringConfig.getSchedule());
         wrapCombo.setEnabled(true);

         if (wrapCombo.getSelectedItem() == RingWrapMode2.BER_10_6)
         {
            unwrapCombo.setSelectedItem(RingWrapMode.BER_ALARM);
            unwrapCombo.setEnabled(false);
         }
         else
         {
            unwrapCombo.setSelectedItem(ringConfig.getRange());
            unwrapCombo.setEnabled(true);
         }
      }

      selectedWrap = (RingWrapMode2) wrapCombo.getSelectedItem();
      unwrapTiming = (RingWrapMode) unwrapCombo.getSelectedItem();
   }

   public final JComponent getView()
   {
      return panel;
   }

   public final void commitTimeOfDay()
   {
      timeOfDaySpinner.refresh();
   }

   /** The combos' listeners (WrapComboListener, SecondaryActionListener) come in here. */
   static void comboChanged(RingWrapPanel owner, ActionEvent event)
   {
      owner.comboChanged(event);
   }

   /** The time-of-day spinner's listener (TimeOfDayListener) comes in here. */
   static void timeOfDayChanged(RingWrapPanel owner)
   {
      owner.timeOfDayChanged();
   }

   /**
    * setSelectedItem in syncFromConfig can fire the combos' listeners, so in time-of-day mode the
    * saved choices are not updated: a wrap change still reaches the schedule and an unwrap change
    * is dropped. Tooltips are refreshed in every case.
    */
   void comboChanged(ActionEvent event)
   {
      if (event.getSource() == wrapCombo)
      {
         ringConfig.setSchedule((RingWrapMode2) wrapCombo.getSelectedItem());
         if (ringConfig.getRange() != RingWrapMode.TIME_OF_DAY)
         {
            selectedWrap = (RingWrapMode2) wrapCombo.getSelectedItem();
         }
      }
      else if (event.getSource() == unwrapCombo && ringConfig.getRange() != RingWrapMode.TIME_OF_DAY)
      {
         ringConfig.setRange((RingWrapMode) unwrapCombo.getSelectedItem());
         unwrapTiming = (RingWrapMode) unwrapCombo.getSelectedItem();
      }
      updateTooltips();
   }

   /**
    * Hands the configuration a new ZonedDate built from the model's date and zone rather than the
    * model's own object.
    */
   void timeOfDayChanged()
   {
      final wmt.common.framework.ZonedDate current = timeOfDayModel.getDateTime();
      ringConfig.setHandler(new wmt.common.framework.ZonedDate(current.getDate(), current.getTimeZone()));
   }

   /**
    * Checking the box sets NORMAL wrap with TIME_OF_DAY unwrap; clearing it writes back the saved
    * choices, after which syncFromConfig resets and locks or unlocks the combos to match.
    */
   void delayUnwrapChanged()
   {
      if (delayUnwrapBox.isSelected())
      {
         ringConfig.setSchedule(RingWrapMode2.NORMAL);
         ringConfig.setRange(RingWrapMode.TIME_OF_DAY);
      }
      else
      {
         ringConfig.setSchedule(selectedWrap);
         ringConfig.setRange(unwrapTiming);
      }
      syncFromConfig();
   }
}
