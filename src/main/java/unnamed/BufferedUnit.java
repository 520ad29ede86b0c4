/*
 * Shows one loopback combo box for each line row of the polled unit and collects the user's
 * loopback changes for writing. getComponent builds each box on demand and remembers it by row,
 * and the unit's changes refresh every built box. A choice made in a box is kept in pending by
 * line number, or dropped when it matches what the unit already has. loadValues moves pending into
 * sending and returns those line numbers, and emit then adds one IntegerValue per line to a
 * transaction, so emit must follow loadValues.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComboBox;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.PolledUnit;

/**
 * The BUFFERED_UNIT model: a loopback control for each tributary line (up to the capacity) over
 * the polled unit. When editable, a line's new loopback is kept until its sequenced writer sends
 * the kept lines one by one.
 */
public final class BufferedUnit extends ServiceComponentBase implements IntegerArraySource, ComponentProvider2 {
    /**
     * The order sets the combo box indexes; show finds a choice by matching its encoding against a
     * code.
     */
    private static final LoopbackType[] CHOICES = {LoopbackType.NONE, LoopbackType.LINE_FACING, LoopbackType.RADIO_FACING};
    private final PolledUnit unit;
    private final boolean editable;
    private final int capacity;
    /**
     * Maps a row to its built combo box; rows at or beyond capacity never get one.
     */
    private final Map controls = new HashMap();
    /**
     * Maps a line number to the encoding chosen here that has not yet been taken for sending; the
     * TreeMap keeps the lines in ascending order.
     */
    private final Map pending = new TreeMap();
    private Map sending = new TreeMap();

    public BufferedUnit(ServiceDescriptor descriptor, boolean editable, PolledUnit unit, int capacity) {
        super(descriptor);
        Preconditions.checkNoNulls(unit);
        this.unit = unit;
        this.editable = editable;
        this.capacity = capacity;
        addServiceDependencies(unit);
        addMonitoredModel(unit);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        synchronized (this) {
            // Rows are bounded by both the unit's count and capacity, so boxes for rows the unit
            // no longer has are left as they are.
            for (int row = 0; row < unit.getCount() && row < capacity; row++) {
                JComboBox box = (JComboBox) controls.get(Integer.valueOf(row));
                if (box != null) show(box, row);
            }
        }
        notifyModelChangeListeners();
    }

    /** The loopback control of the line at the row. */
    public synchronized Component getComponent(final int row) {
        JComboBox box = (JComboBox) controls.get(Integer.valueOf(row));
        // A row at or past capacity returns null.
        if (box == null && row < capacity) {
            final JComboBox created = new JComboBox(CHOICES);
            created.setEnabled(editable);
            show(created, row);
            created.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    choose(row, (LoopbackType) created.getSelectedItem());
                }
            });
            controls.put(Integer.valueOf(row), created);
            box = created;
        }
        return box;
    }

    private void show(JComboBox box, int row) {
        if (row >= unit.getCount()) return;
        Integer line = Integer.valueOf(unit.getLine(row));
        // A kept choice wins over the unit's value, so the box keeps showing the user's pending
        // loopback until it is sent.
        int code = pending.containsKey(line) ? ((Integer) pending.get(line)).intValue() : unit.getValue(row);
        // Changes the selection only when the index differs; a code that no choice encodes leaves
        // the box unchanged.
        for (int i = 0; i < CHOICES.length; i++)
            if (CHOICES[i].getEncoding() == code && box.getSelectedIndex() != i) box.setSelectedIndex(i);
    }

    private void choose(int row, LoopbackType type) {
        if (!editable || type == null || row >= unit.getCount()) return;
        synchronized (this) {
            // Choosing what the unit already has cancels any kept change and returns without
            // marking the model modified.
            if (type.getEncoding() == unit.getValue(row)) {
                pending.remove(Integer.valueOf(unit.getLine(row)));
                return;
            }
            pending.put(Integer.valueOf(unit.getLine(row)), Integer.valueOf(type.getEncoding()));
        }
        // Runs outside the lock and marks the model as having changes to send.
        markModified(true);
    }

    /** The lines whose new loopback is kept, taken for sending; null when there are none. */
    public synchronized Integer[] loadValues() {
        if (pending.isEmpty()) return null;
        sending = new TreeMap(pending);
        pending.clear();
        return (Integer[]) sending.keySet().toArray(new Integer[sending.size()]);
    }

    /** Writes the line's kept loopback. */
    public synchronized void emit(Transaction transaction, int line, DatabaseContext context) {
        IntegerValue value = new IntegerValue(context, Attributes2.LOOPBACK, line);
        // The line must be one that the last loadValues returned, because sending holds no other
        // lines.
        value.setValue(((Integer) sending.get(Integer.valueOf(line))).intValue());
        transaction.addEntry(value);
    }
}
