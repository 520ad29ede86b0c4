/*
 * Lets the user edit a single Calendar through a month box, a year box, a day grid, a time spinner
 * and a time-zone box. updateCalendar is the one place that pushes a calendar into all widgets: it
 * detaches the listeners, rebuilds the date widgets only when the day or year differs, reinstalls
 * the time editor and then reattaches the listeners. The static on... handlers run from those
 * listeners and edit the shared calendar field in place, clamping day or month so no rollover
 * occurs. updateWindowListener keeps a listener on whichever window holds the panel, cancelling
 * the timer when that window changes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class DateTimePanel extends JPanel {

    /**
     * Current value shown by the widgets; replaced by updateCalendar and changed in place by the
     * static handlers, so the object getCalendar returns reflects later user edits.
     */
    Calendar calendar;
    final JComboBox monthBox;
    final JComboBox yearBox;
    final JTable dayTable;
    final JSpinner timeSpinner;
    /**
     * Cancelled by onTimeChanged, and by updateWindowListener when the panel moves to another
     * window.
     */
    Timer timer;
    /**
     * Switched off with setActive(false) whenever the user picks a year or a month.
     */
    PollTimerTask ancestorHandler;
    final TimezoneComboBox framePanel;
    /**
     * Rebuilt from the calendar on every updateCalendar call; the year and month handlers refresh
     * it after changing the calendar.
     */
    DayTableModel dayModel;
    /**
     * Kept as a field so each updateCalendar call can reinstall it and read its caret and
     * selection first.
     */
    private final JSpinner.DateEditor timeEditor;
    private DaySelectionListener selectionListener;
    private ActionListener monthListener;
    private ActionListener yearListener;
    private ItemListener dayItemListener;
    private ChangeListener timeListener;
    private CancelOnKeyListener cancelKeyListener;
    /**
     * Window holding the panel at the last check, or null; compared with the live ancestor in
     * updateWindowListener to detect a move.
     */
    private Window window;
    private WindowAdapter windowListener;


    public DateTimePanel(final Frame frame) {
        super(new BorderLayout());
        monthBox = new JComboBox();
        yearBox = new JComboBox();
        dayTable = new JTable();
        selectionListener = new DaySelectionListener(this);
        timeSpinner = new JSpinner(new SpinnerDateModel());
        timeEditor = new JSpinner.DateEditor(timeSpinner);
        framePanel = new TimezoneComboBox(frame);
        yearListener = new YearComboListener(this);
        monthListener = new MonthComboListener(this);
        dayItemListener = new OwnerItemListener(this);
        timeListener = new StateChangeListener(this);
        cancelKeyListener = new CancelOnKeyListener(this);
        ancestorHandler = new PollTimerTask(this);
        yearBox.setName("year");
        monthBox.setName("month");
        final JPanel dayPanel = new JPanel(new BorderLayout(6, 6));
        final JPanel headerPanel = new JPanel(new GridLayout(1, 2, 6, 6));
        dayTable.setShowGrid(false);
        dayTable.setName("day");
        // The stock Integer renderer is captured before it is replaced and handed to
        // LeftAlignedCellRenderer together with the panel.
        final TableCellRenderer headerRenderer = dayTable.getDefaultRenderer(Integer.class);
        dayTable.setDefaultRenderer(Integer.class, new LeftAlignedCellRenderer(this, headerRenderer));
        dayTable.setColumnSelectionAllowed(true);
        dayTable.setRowSelectionAllowed(true);
        dayTable.getTableHeader().setReorderingAllowed(false);
        dayTable.getTableHeader().setResizingAllowed(false);
        dayTable.getTableHeader().setVisible(true);
        // Row and column selection combined with single selection let exactly one day cell be
        // chosen at a time.
        dayTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        headerPanel.add(monthBox, "Center");
        headerPanel.add(yearBox, "East");
        dayPanel.add(dayTable, "Center");
        dayPanel.add(headerPanel, "North");
        timeSpinner.setName("time");
        monthBox.setFont(PortalLookAndFeel.getControlFont());
        yearBox.setFont(PortalLookAndFeel.getControlFont());
        final Dimension dayTableSize = new Dimension(300, 100);
        dayTable.setPreferredSize(dayTableSize);
        final Dimension headerSize = new Dimension(300, 20);
        dayTable.getTableHeader().setPreferredSize(headerSize);
        final JPanel datePanel = new JPanel(new ColumnLayout());
        datePanel.add(monthBox, (new GridConstraints(0, 0)).span(1, 1).insets(new Insets(0, 0, 0,
                6)).fillBoth().build());
        datePanel.add(yearBox, (new GridConstraints(1, 0)).span(1, 1).insets(new Insets(0, 48,
                0, 0)).fillBoth().build());
        datePanel.add(dayTable.getTableHeader(), (new GridConstraints(0, 1)).span(
                2, 1).insets(new Insets(12, 0, 0, 0)).fillBoth().build());
        datePanel.add(dayTable, (new GridConstraints(0, 2)).span(2, 1).insets(new Insets(
                0, 0, 0, 0)).fillBoth().build());
        datePanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(Localizer.getString("COMMON_DATE")),
                BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        final Dimension timeSpinnerSize = new Dimension(100, 22);
        timeSpinner.setPreferredSize(timeSpinnerSize);
        timeSpinner.setFont(PortalLookAndFeel.getControlFont());
        final JPanel timePanel = new JPanel(new ColumnLayout());
        timePanel.add(framePanel, (new GridConstraints(2, 0)).build());
        timePanel.add(timeSpinner, (new GridConstraints(1, 0)).anchorWest().build());
        timePanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(Localizer.getString("COMMON_TIME")),
                BorderFactory.createEmptyBorder(6, 12, 12, 24)));
        setLayout(new ColumnLayout());
        add(datePanel, (new GridConstraints(0, 0)).fillBoth().build());
        add(timePanel, (new GridConstraints(0, 1)).span(1, 1).insets(new Insets(24, 0, 0, 0)).fillBoth().build());
        add(new EmptyPanel(), (new GridConstraints(9, 9)).grow().build());
        // First call: the stored calendar is still null, so the full date rebuild runs and the
        // year list gets filled.
        updateCalendar(Calendar.getInstance());
        timer = new Timer();
        // Captured with the same ancestor lookup updateWindowListener uses, so the call below
        // finds no change and returns without registering anything.
        window = SwingUtilities.getWindowAncestor(this);
        windowListener = new TimerWindowListener(this);
        updateWindowListener();
        addAncestorListener(new AncestorRefreshListener(this));
    }


    /**
     * Stores a clone, so later changes to the caller's calendar do not reach the panel, while the
     * panel's own edits still change the object getCalendar returns.
     */
    public final void setCalendar(final Calendar newCalendar) {
        updateCalendar((Calendar) newCalendar.clone());
    }


    /**
     * Every listener is removed first so the programmatic widget updates below do not fire the
     * handlers and write back into the calendar midway; they are added again at the end. A null
     * calendar is stored and the method returns at once, leaving the listeners attached.
     */
    final void updateCalendar(final Calendar calendar) {
        final Calendar previous = this.calendar;
        this.calendar = calendar;
        if (calendar == null) {
            return;
        }

        dayTable.getSelectionModel().removeListSelectionListener(selectionListener);
        dayTable.getColumnModel().getSelectionModel().removeListSelectionListener(selectionListener);

        monthBox.removeActionListener(monthListener);
        yearBox.removeActionListener(yearListener);
        timeSpinner.removeChangeListener(timeListener);
        framePanel.removeItemListener(dayItemListener);

        dayModel = new DayTableModel(this.calendar, getLocale());
        // The date widgets are rebuilt only on the
        // first call or when the date changes. A time-only change skips them.
        if (previous == null || calendar.get(Calendar.DAY_OF_YEAR) != previous.get(Calendar.DAY_OF_YEAR) || previous.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            final int targetYear = this.calendar.get(Calendar.YEAR);
            // The year list from 1970 to 2100 is built only once; later calls just move the
            // selection.
            if (yearBox.getItemCount() == 0) {
                for (int i = 1970; i <= 2100; ++i) {
                    yearBox.addItem(new Integer(i));
                }
            }

            yearBox.setSelectedItem(new Integer(targetYear));
            // Month names come from the new calendar, and updateDays installs the dayModel built
            // just above.
            updateMonths(calendar);
            updateDays();
        }

        // Reinstalling the editor resets the caret, so the previous position and selection are restored below.
        final JFormattedTextField textField = timeEditor.getTextField();
        final int n = textField.getCaretPosition();
        final int selectionStart = textField.getSelectionStart();
        final int selectionEnd = textField.getSelectionEnd();
        final Locale locale = this.getLocale();
        final TimeZone timeZone = this.calendar.getTimeZone();
        // Candidates in order: the locale's SHORT, MEDIUM, LONG and FULL time styles, then two
        // 24-hour patterns; a separate HH:mm:ss format and the calendar's zone are passed as well.
        final FallbackDateFormat format = new FallbackDateFormat(new DateFormat[] {
                DateFormat.getTimeInstance(3, locale),
                DateFormat.getTimeInstance(2, locale),
                DateFormat.getTimeInstance(1, locale),
                DateFormat.getTimeInstance(0, locale),
                new SimpleDateFormat("HH:mm:ss"), new SimpleDateFormat("HH:mm")
        }, new SimpleDateFormat("HH:mm:ss"), timeZone);

        // A fresh formatter factory is installed on each call so the text field uses the current
        // locale and zone.
        timeEditor.getTextField().setFormatterFactory(new DefaultFormatterFactory(new DateFormatter(format)));
        timeSpinner.setValue(this.calendar.getTime());
        timeSpinner.setLocale(this.getLocale());
        timeEditor.setLocale(this.getLocale());
        timeSpinner.setEditor(timeEditor);
        // The editor's own format receives the calendar's zone after setEditor, so the displayed
        // time matches the zone shown in the zone box.
        timeEditor.getFormat().setTimeZone(this.calendar.getTimeZone());
        // A saved caret offset past the end of the new text makes setCaretPosition throw; the
        // catch ignores any failure and leaves the caret where the editor put it. The selection is
        // restored only if one existed, that is start differs from end.
        try {
            textField.setCaretPosition(n);
            if (selectionStart != selectionEnd) {
                textField.setSelectionStart(selectionStart);
                textField.setSelectionEnd(selectionEnd);
            }
        } catch (final Throwable t) {
            ;
        }

        // Runs while the panel's item listener is detached, so this programmatic selection does
        // not reach it.
        framePanel.setSelectedZone(calendar.getTimeZone());

        dayTable.getSelectionModel().addListSelectionListener(this.selectionListener);
        dayTable.getColumnModel().getSelectionModel().addListSelectionListener(this.selectionListener);

        monthBox.addActionListener(monthListener);
        yearBox.addActionListener(yearListener);
        timeSpinner.addChangeListener(timeListener);

        // Removed before being added so repeated calls never stack duplicate key listeners on the
        // text field.
        timeEditor.getTextField().removeKeyListener(cancelKeyListener);
        timeEditor.getTextField().addKeyListener(cancelKeyListener);
        framePanel.addChangeHandler(dayItemListener);
    }


    /**
     * Fills the month box with the calendar's actual MONTH range as full month names in the
     * panel's locale. A new model is set on each call, and the selection is matched by text: the
     * entry equal to the given calendar's formatted month name is chosen.
     */
    private void updateMonths(final Calendar selected) {
        final int firstMonth = this.calendar.getActualMinimum(Calendar.MONTH);
        final int lastMonth = this.calendar.getActualMaximum(Calendar.MONTH);
        final Calendar tempCal = (Calendar) this.calendar.clone();
        final Vector monthNames = new Vector();
        final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", this.getLocale());

        for (int monthIndex = firstMonth; monthIndex <= lastMonth; ++monthIndex) {
            tempCal.set(Calendar.MONTH, monthIndex);
            monthNames.add(monthFormat.format(tempCal.getTime()));
        }

        final DefaultComboBoxModel monthModel = new DefaultComboBoxModel(monthNames);
        monthModel.setSelectedItem(monthFormat.format(selected.getTime()));
        monthBox.setModel(monthModel);
    }


    /**
     * Installs dayModel and selects the cell holding the calendar's day of month, scanning row by
     * row; the first matching cell wins, and if no cell matches the selection is left unchanged.
     */
    final void updateDays() {
        dayTable.setModel(this.dayModel);

        final int selectedDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        for (int row = 0; row < dayTable.getRowCount(); ++row) {
            for (int col = 0; col < dayTable.getColumnCount(); ++col) {
                final Object cellValue;
                if ((cellValue = dayTable.getValueAt(row, col)) != null && new Integer(selectedDay).equals(cellValue)) {
                    // Both selection models are marked adjusting around changeSelection, so the
                    // row and column updates end in one settled change when the flags are cleared.
                    dayTable.getSelectionModel().setValueIsAdjusting(true);
                    dayTable.getColumnModel().getSelectionModel().setValueIsAdjusting(true);
                    dayTable.changeSelection(row, col, false, false);
                    dayTable.getSelectionModel().setValueIsAdjusting(false);
                    dayTable.getColumnModel().getSelectionModel().setValueIsAdjusting(false);
                    return;
                }
            }
        }
    }


    /**
     * Nothing happens while the ancestor is unchanged. Otherwise the timer is cancelled and the
     * listener removed from the old window; for a new window that is already visible, windowOpened
     * is called directly because its open event has already passed, and then the listener is
     * registered.
     */
    final void updateWindowListener() {
        final Window windowAncestor = SwingUtilities.getWindowAncestor(this);
        if (windowAncestor == this.window) {
            return;
        }
        if (this.window != null) {
            this.timer.cancel();
            this.window.removeWindowListener(this.windowListener);
        }
        if (windowAncestor != null) {
            if (windowAncestor.isVisible()) {
                this.windowListener.windowOpened(null);
            }
            windowAncestor.addWindowListener(this.windowListener);
        }
        this.window = windowAncestor;
    }


    /**
     * Returns the live field, not a copy, so the panel's later edits appear in it; null if a null
     * calendar was set.
     */
    public final Calendar getCalendar() {
        return this.calendar;
    }


    /**
     * Copies one Calendar field value, such as HOUR_OF_DAY, from source into target.
     */
    static void copyField(final Calendar target, final Calendar source, final int field) {
        target.set(field, source.get(field));
    }


    /**
     * Applies the year box choice. The probe is the current date moved to day 1 of the new year,
     * so its maxima describe that month without rollover; month and day are clamped first and the
     * year is set last. Example: 29 February 2024 switched to 2023 finds 28 days in February 2023,
     * so the day becomes 28 before the year changes, giving 28 February 2023 rather than 1 March.
     */
    static void onYearSelected(final DateTimePanel panel) {
        final Integer selectedYear = (Integer) panel.yearBox.getSelectedItem();
        final Calendar probe = (Calendar) panel.calendar.clone();
        probe.set(Calendar.DAY_OF_MONTH, 1);
        probe.set(Calendar.YEAR, selectedYear.intValue());
        if (probe.getActualMaximum(Calendar.MONTH) < panel.calendar.get(Calendar.MONTH)) {
            panel.calendar.set(Calendar.MONTH, probe.getActualMaximum(Calendar.MONTH));
        }
        if (probe.getActualMaximum(Calendar.DAY_OF_MONTH) < panel.calendar.get(Calendar.DAY_OF_MONTH)) {
            panel.calendar.set(Calendar.DAY_OF_MONTH, probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        panel.calendar.set(Calendar.YEAR, selectedYear.intValue());
        panel.dayModel.refresh();
        panel.ancestorHandler.setActive(false);
        panel.updateDays();
    }


    /**
     * Applies the month box choice; the selected index is used directly as the MONTH value.
     * Example: 31 January with February chosen in a non-leap year gives a probe maximum of 28, so
     * the day is clamped to 28 before the month is set, avoiding a rollover into March.
     */
    static void onMonthSelected(final DateTimePanel panel) {
        final Calendar probe = (Calendar) panel.calendar.clone();
        final int selectedMonth = panel.monthBox.getSelectedIndex();
        probe.set(Calendar.DAY_OF_MONTH, 1);
        probe.set(Calendar.MONTH, selectedMonth);
        if (probe.getActualMaximum(Calendar.DAY_OF_MONTH) < panel.calendar.get(Calendar.DAY_OF_MONTH)) {
            panel.calendar.set(Calendar.DAY_OF_MONTH, probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        panel.calendar.set(Calendar.MONTH, selectedMonth);
        panel.dayModel.refresh();
        panel.updateDays();
        panel.ancestorHandler.setActive(false);
    }


    /**
     * Installs a clone of what TimezoneComboBox.applyTo returns for the selected zone and the
     * current calendar, so the whole panel is refreshed through updateCalendar.
     */
    static void onOptionChanged(final DateTimePanel panel) {
        panel.setCalendar(TimezoneComboBox.applyTo(panel.framePanel.getSelectedZone(), panel.calendar));
    }


    /**
     * Takes only the time of day from the spinner: its Date is read into a clone of the calendar,
     * and fields 11 to 14 (HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND) are copied back, so the date
     * part the spinner carries is dropped and the chosen day stays.
     */
    static void onTimeChanged(final DateTimePanel panel) {
        final Calendar edited = (Calendar) panel.calendar.clone();
        edited.setTime((Date) panel.timeSpinner.getValue());
        copyField(panel.calendar, edited, 11);
        copyField(panel.calendar, edited, 12);
        copyField(panel.calendar, edited, 13);
        copyField(panel.calendar, edited, 14);
        // Stops the timer once the user edits the time.
        panel.timer.cancel();
    }


    /**
     * Reads the Integer in the selected day cell; a blank cell, holding null, gives 0.
     */
    static int getSelectedDay(final DateTimePanel panel) {
        final int selectedRow = panel.dayTable.getSelectedRow();
        final int selectedColumn = panel.dayTable.getSelectedColumn();
        final Object cellValue;
        if ((cellValue = panel.dayTable.getValueAt(selectedRow, selectedColumn)) != null) {
            return (Integer) cellValue;
        }
        return 0;
    }
}
