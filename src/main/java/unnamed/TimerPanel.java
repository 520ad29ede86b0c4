/*
 * Lays out an on/off ToggleButton above a time button. The time button holds a remaining-time
 * label and a user label and carries a tooltip kept by ButtonTooltip. Callers use the show and
 * hide methods, which set label text, color, icon and visibility and choose the tooltip title and
 * body. The selected value is held only in the ToggleButton, and setValue, getValue and reset all
 * go through it. Start and stop callbacks are collected in two package-visible ListenerLists, and
 * the constructor attaches focus, selection and button listeners.
 */
package unnamed;

import java.awt.GridBagLayout;
import java.awt.Color;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import wmt.common.framework.ToggleButton;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TimerPanel extends Panel {

    private final Color idleColor;
    private final Color valueColor;
    private final JButton timeButton;
    private final ButtonTooltip buttonController;
    final ToggleButton onOffControl;
    /**
     * Appended to user tooltips. The two leading spaces separate it from the sentence before it.
     */
    private static final String modifyNote = "  " + Messages.get("COMMON_MODIFY") + ".";
    /**
     * The selectedValue given at construction. It is appended as the toggle's last choice and
     * restored by reset.
     */
    private final Object defaultValue;
    final ListenerList primaryListeners;
    final ListenerList secondaryListeners;
    private final JLabel userTimeLabel;
    private final JLabel timeRemainingLabel;
    private final ImageIcon stateIconNormal;
    private final ImageIcon stateIconAlarm;
    private final ImageIcon userIcon;

    public TimerPanel(Object onOffValues[], Object selectedValue) {
        idleColor = PortalLookAndFeel.getColor("SecondaryOne");
        valueColor = PortalLookAndFeel.getColor("LiveDataValues");
        timeButton = new JButton();
        buttonController = new ButtonTooltip(timeButton);
        primaryListeners = new ListenerList();
        secondaryListeners = new ListenerList();
        userTimeLabel = new JLabel();
        timeRemainingLabel = new JLabel();
        stateIconNormal = Icons.TIMED.getIcon(this, false);
        stateIconAlarm = Icons.ALWAYS_ON.getIcon(this, false);
        userIcon = Icons.USER.getIcon(this, false);
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and add
        // would throw UnsupportedOperationException. If selectedValue is already in onOffValues,
        // the toggle gets it twice.
        List objects = new ArrayList(Arrays.asList(onOffValues));
        defaultValue = selectedValue;
        objects.add(defaultValue);
        onOffControl = new ToggleButton(objects);
        onOffControl.setName("onOffButton");
        setName("timerView");
        setLayout(new GridBagLayout());
        timeRemainingLabel.setName("timeRemainingLabel");
        timeRemainingLabel.setFont(PortalLookAndFeel.getLabelFont());
        timeRemainingLabel.setBorder(BorderFactory.createEmptyBorder(1, 4, 0, 4));
        timeRemainingLabel.setForeground(valueColor);
        userTimeLabel.setIcon(userIcon);
        userTimeLabel.setName("userTimeLabel");
        userTimeLabel.setFont(PortalLookAndFeel.getLabelFont());
        userTimeLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
        timeButton.setName("timeButton");
        timeButton.setMargin(new Insets(0, 0, 0, 0));
        timeButton.setLayout(new GridBagLayout());
        // The two padded Spacers, ipad(84, 0) and ipad(0, 36), reserve room inside the button so
        // it does not shrink when the labels are hidden or short.
        timeButton.add(new Spacer(), (new GridConstraints(0, 0)).span(2, 1).ipad(84, 0).build());
        timeButton.add(new Spacer(), (new GridConstraints(0, 1)).span(1, 2).ipad(0, 36).build());
        timeButton.add(timeRemainingLabel, (new GridConstraints(1, 1)).build());
        timeButton.add(userTimeLabel, (new GridConstraints(1, 2)).anchorWest().build());
        add(onOffControl, (new GridConstraints(0, 0)).insets(new Insets(0, 0, 0, 1)).fillBoth().build());
        add(timeButton, (new GridConstraints(1, 0)).fillBoth().build());
        addFocusListener(new TimerFocusListener(this));
        onOffControl.addSelectionListener(new OnOffChangeListener(this));
        timeButton.addActionListener(new TimeButtonListener(this));
    }

    public final void hideUserTime() {
        userTimeLabel.setVisible(false);
    }

    public final void showReading() {
        timeRemainingLabel.setVisible(true);
        timeRemainingLabel.setText(Messages.get("CONTROL_READING") + "...");
        // The title stays the current-state heading, and the body explains that a read is pending.
        buttonController.setEntry(Messages.get("CONTROL_CURRENT"),
                Messages.get("CONTROL_READING_DIAG"));
        timeRemainingLabel.setIcon(null);
        // The idle color marks the text as not yet a live value. showStatus switches back to
        // valueColor.
        timeRemainingLabel.setForeground(idleColor);
    }

    public final void hideReading() {
        timeRemainingLabel.setVisible(false);
        buttonController.setEntry(Messages.get("CONTROL_CURRENT"), null);
    }

    public final void showStatus(boolean alwaysOn, String status, String timeRemaining) {
        timeRemainingLabel.setVisible(true);
        timeRemainingLabel.setForeground(valueColor);
        timeRemainingLabel.setText(status);
        // When alwaysOn is true, the ALWAYS_ON icon and tooltip are used. Otherwise the TIMED icon
        // is shown with a remaining-time tooltip: timeRemaining "5:00" gives "5:00 " followed by
        // the CONTROL_REMAINING text and a period.
        timeRemainingLabel.setIcon(alwaysOn ? stateIconAlarm : stateIconNormal);
        if (alwaysOn) {
            buttonController.setEntry(Messages.get("CONTROL_CURRENT"), Messages.get("CONTROL_ALWAYS_ON"));
            return;
        }
        buttonController.setEntry(Messages.get("CONTROL_CURRENT"), timeRemaining + " "
                + Messages.get("CONTROL_REMAINING") + ".");
    }

    public final void reset() {
        // Goes through setValue, so nothing happens if the default object is already selected.
        setValue(defaultValue);
    }

    public final void setValue(Object obj) {
        // An identity check, so an equal but distinct object still reaches setSelection.
        if (obj != onOffControl.getSelection()) {
            onOffControl.setSelection(obj);
        }
    }

    public final Object getValue() {
        return onOffControl.getSelection();
    }

    public final void showNoUser() {
        // Both user states clear the highlight that showTimeout sets.
        setHighlighted(timeButton, false);
        userTimeLabel.setVisible(false);
        buttonController.setEntry(Messages.get("COMMON_USER"), null);
    }

    public final void showUser(String user) {
        setHighlighted(timeButton, false);
        userTimeLabel.setVisible(true);
        userTimeLabel.setText(user);
        buttonController.setEntry(Messages.get("COMMON_USER"), Messages.get("CONTROL_SEND_NOTE"));
    }

    public final void showTimeout(boolean showWarn, String user, String timeout) {
        // Highlights the button until showUser or showNoUser clears it.
        setHighlighted(timeButton, true);
        userTimeLabel.setIcon(userIcon);
        userTimeLabel.setText(user);
        userTimeLabel.setVisible(true);
        if (showWarn) {
            // A warning gets the warning text followed by modifyNote. Otherwise the timeout text,
            // a space, the timeout and a period come first, then modifyNote.
            buttonController.setEntry(Messages.get("COMMON_USER"), Messages.get("CONTROL_SEND_WARN")
                    + modifyNote);
            return;
        }
        buttonController.setEntry(Messages.get("COMMON_USER"), Messages.get("CONTROL_SEND_TIMEOUT")
                + " " + timeout + "." + modifyNote);
    }

    public final void addStartListener(Callback listener) {
        // Both add methods insert at position 0 of their list.
        primaryListeners.add(0, listener);
    }

    public final void addStopListener(Callback listener) {
        secondaryListeners.add(0, listener);
    }
}
