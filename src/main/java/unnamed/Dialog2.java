/*
 * Builds the control-time dialog once and reuses it for each read. read ticks or clears the
 * last-time box, lets update enable the spinners, marks the answer refused and then shows the
 * dialog. applyChanges clears refused and sets seconds, while closing the window sets refused
 * again through DialogCloseAdapter. The static lastSeconds is shared by every instance:
 * applyChanges stores each positive answer there, and the last-time box and readDefault read it
 * back.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;

import wmt.common.gui.utilities.ComponentUtil;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Asks how long a control's new state lasts: hours, minutes and seconds, always (-1), or the
 * time given last. The read methods show the modal dialog and return the seconds; they throw
 * ConfigException when the user cancels or closes it.
 */
public final class Dialog2
{
    /** The last time given, offered by the second check box (0: none yet). */
    private static int lastSeconds;

    final ModalDialog dialog;
    /**
     * Hours run 0 to 999, and minutes and seconds 0 to 59, so the largest spinner answer is
     * 999*3600 + 59*60 + 59 = 3599999 seconds, well inside an int.
     */
    final ValidatingSpinner firstSpinner = new ValidatingSpinner(new SpinnerNumberModel(0, 0, 999, 1));
    final ValidatingSpinner secondSpinner = new ValidatingSpinner(new SpinnerNumberModel(0, 0, 59, 1));
    final ValidatingSpinner thirdSpinner = new ValidatingSpinner(new SpinnerNumberModel(0, 0, 59, 1));
    final JCheckBox firstCheckBox = new JCheckBox(Localizer.getString("CONTROL_ALWAYS_ON"));
    final JCheckBox secondCheckBox = new JCheckBox(Localizer.getString("CONTROL_LAST_TIME"));
    final JButton okButton = new JButton(Localizer.getString("COMMON_OK"));
    private final JButton detailsButton = new JButton();
    private final JPanel timePanel = new JPanel(new ColumnLayout());
    /**
     * Whether timePanel is showing; only setExpanded changes it.
     */
    boolean expanded;
    /**
     * Starts true so that a dialog left without OK counts as refused; read sets it true again
     * before each showing.
     */
    private boolean refused = true;
    /**
     * The answer of the last OK: -1 for always, otherwise a count of seconds.
     */
    private int seconds;

    public Dialog2()
    {
        // The owner frame is taken from whatever component has keyboard focus when the dialog is
        // built, and read later centres the dialog on it.
        dialog = new ModalDialog(this, ComponentUtil.getFrame(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()),
            Localizer.getString("CONTROL_TIME_TITLE"), true);
        dialog.setName("controlTimeDialog");
        ValidatingSpinner[] spinners = {firstSpinner, secondSpinner, thirdSpinner};
        String[] units = {"COMMON_HOURS", "COMMON_MINUTES", "COMMON_SECONDS"};
        ColorStateListener colours = new ColorStateListener(this);
        for (int i = 0; i < spinners.length; i++)
        {
            spinners[i].setName("timeSpinner" + i);
            spinners[i].addChangeListener(colours);
            // Each spinner is followed by its unit label, at indexes 2i and 2i+1 of the first
            // constraint argument.
            timePanel.add(spinners[i], new GridConstraints(i * 2, 0).build());
            timePanel.add(new JLabel(Localizer.getString(units[i])), new GridConstraints(i * 2 + 1, 0).insets(0, 3, 0, 0).build());
        }
        firstCheckBox.setName("alwaysOnCheckBox");
        secondCheckBox.setName("lastTimeCheckBox");
        // Decided once, when the dialog is built, from the shared lastSeconds.
        secondCheckBox.setEnabled(lastSeconds > 0);
        firstCheckBox.addChangeListener(colours);
        secondCheckBox.addChangeListener(colours);
        firstCheckBox.addActionListener(new ButtonActionListener(this));
        secondCheckBox.addActionListener(new ButtonActionListener(this));
        detailsButton.addActionListener(new ToggleActionListener(this));
        okButton.setName("okButton");
        okButton.addActionListener(new ApplyAndHideListener(this));
        JButton cancelButton = new JButton(Localizer.getString("COMMON_CANCEL"));
        cancelButton.setName("cancelButton");
        cancelButton.addActionListener(new HideActionListener(this));

        JPanel choices = new JPanel(new ColumnLayout());
        choices.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
        choices.add(firstCheckBox, new GridConstraints(0, 0).anchorWest().build());
        choices.add(secondCheckBox, new GridConstraints(0, 1).anchorWest().build());
        choices.add(detailsButton, new GridConstraints(0, 2).anchorWest().build());
        choices.add(timePanel, new GridConstraints(0, 3).anchorWest().build());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        dialog.getContentPane().add(choices, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        // Closing the window instead of pressing a button ends in handleClose, which leaves the
        // answer refused.
        dialog.addWindowListener(new DialogCloseAdapter(this));
        // Enter in the dialog presses OK.
        dialog.getRootPane().setDefaultButton(okButton);
        setExpanded(true);
        // Runs the shared listener once, so its state applies before any box or spinner changes.
        colours.stateChanged(null);
    }

    /** Shows or hides the hours, minutes and seconds. */
    public final void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
        timePanel.setVisible(expanded);
        detailsButton.setText(Localizer.getString(expanded ? "COMMON_LESS" : "COMMON_MORE"));
        // Packs again so the dialog's size fits the panel that was just shown or hidden.
        dialog.pack();
    }

    /** The time is given by the spinners only while no check box is ticked; the boxes exclude each other. */
    final void update()
    {
        if (firstCheckBox.isSelected() && secondCheckBox.isSelected())
            (firstCheckBox.hasFocus() ? secondCheckBox : firstCheckBox).setSelected(false);
        // The spinners count only when neither box is ticked, so they are disabled otherwise.
        boolean timed = !firstCheckBox.isSelected() && !secondCheckBox.isSelected();
        firstSpinner.setEnabled(timed);
        secondSpinner.setEnabled(timed);
        thirdSpinner.setEnabled(timed);
    }

    /** Escape: the dialog is refused. */
    static void updateState(Dialog2 owner, boolean refused)
    {
        owner.refused = refused;
    }

    /**
     * Only ever sets refused to true, so running it twice for one close has the same effect as
     * once.
     */
    static void handleClose(Dialog2 owner)
    {
        owner.refused = true;
    }

    /** OK: the time given becomes the answer. */
    static void applyChanges(Dialog2 owner)
    {
        // Always wins over last time, which wins over the spinners; 1 hour, 2 minutes and 5
        // seconds give 3600 + 120 + 5 = 3725.
        if (owner.firstCheckBox.isSelected())
            owner.seconds = -1;
        else if (owner.secondCheckBox.isSelected())
            owner.seconds = lastSeconds;
        else
            owner.seconds = ((Integer) owner.firstSpinner.getValue()).intValue() * 3600
                + ((Integer) owner.secondSpinner.getValue()).intValue() * 60
                + ((Integer) owner.thirdSpinner.getValue()).intValue();
        // Only a positive answer is remembered: always (-1) and a zero time leave the last time as
        // it was.
        if (owner.seconds > 0)
            lastSeconds = owner.seconds;
        owner.refused = false;
    }

    /** The time for a newly chosen state. */
    public final int readValue()
        throws ConfigException
    {
        return read(false);
    }

    /** The time for the current state, the last time given offered first. */
    public final int readDefault()
        throws ConfigException
    {
        return read(lastSeconds > 0);
    }

    public final int nextStep()
        throws ConfigException
    {
        return readValue();
    }

    public final int previousStep()
        throws ConfigException
    {
        return readDefault();
    }

    private int read(boolean offerLast)
        throws ConfigException
    {
        // Ticks the last-time box only when asked to, and clears it otherwise, before update sets
        // the spinners.
        secondCheckBox.setSelected(offerLast);
        update();
        // Reset before showing, so an OK given in an earlier read does not carry over to this one.
        refused = true;
        dialog.setLocationRelativeTo(dialog.getOwner());
        // Returns only once the dialog is hidden, so by then refused and seconds hold this
        // showing's outcome.
        dialog.show();
        if (refused)
            throw new ConfigException(this);
        return seconds;
    }

    public final void close()
    {
        // Disposing fires windowClosed, which DialogCloseAdapter turns into handleClose.
        dialog.dispose();
    }
}
