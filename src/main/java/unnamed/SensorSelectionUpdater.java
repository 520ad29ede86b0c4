package unnamed;

import java.awt.EventQueue;

import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.StateListener;
import wmt.common.framework.TaskResult;

/**
 * Writes the licence file chosen in the SENSOR_SELECTION model (its pending range) to the
 * terminal (LICENSE_CERTIFICATE, named after the screen) when Send is pressed, as the screen tells
 * ("Click 'Send' to activate"); choosing the file only makes it pending. Nothing is read: the model builds the
 * current selection from its sensors. A licence the terminal refuses is told to the user with the
 * terminal's answer, in the program's failure dialog.
 */
public final class SensorSelectionUpdater extends TerminalTransaction {
    private final StateHolder model;
    private boolean sending;
    private boolean sendPressed;
    private ErrorDialog refusal;

    public SensorSelectionUpdater(String name, wmt.common.framework.AddressBearing address,
                                  wmt.common.framework.Changeable location, StateHolder model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
        addListener(new StateListener() {
            public void stateChanged(StateChangeEvent event) {
                if (sending && !((TaskResult) event.getType()).isSucceeded() && event.getValue() != null)
                    showRefusal((String[]) event.getValue());
                sending = false;
            }
        });
        ActionManager.getInstance().addListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent event) {
                if ("FileCommitAll".equals(event.getActionCommand()) && SensorSelectionUpdater.this.model.getUpper() != null) {
                    sendPressed = true;
                    SensorSelectionUpdater.this.model.setRange(SensorSelectionUpdater.this.model.getUpper());
                }
            }
        });
    }

    /** A read has nothing to fetch, so it finishes without contacting the terminal. */
    protected final boolean isReady() {
        return false;
    }

    protected final void handleNormal(Transaction request) {
        ReleaseFile pending = model.getUpper();
        if (pending == null || pending.getData() == null || !sendPressed) {
            finish();
            return;
        }
        sendPressed = false;
        Packet file = new Packet(getWriteInterface(), Attributes2.LICENSE_CERTIFICATE, 0);
        file.setBytes(pending.getData());
        request.addEntry(file);
        sending = true;
    }

    private void showRefusal(final String[] messages) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                if (refusal == null)
                    refusal = new ErrorDialog(null, "License");
                refusal.showFailure(messages);
            }
        });
    }
}
