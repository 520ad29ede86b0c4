package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.EquipmentType;
import wmt.common.framework.Keyed;

/**
 * A command that reads (and may write back) settings of one piece of equipment in steps: setup
 * requests, read requests, then writes, each step queuing its requests and handling their replies.
 * A command ends with finish; the problems it met are kept as messages.
 */
public abstract class SettingsCommand {
    private final String delegateID;
    private final EquipmentType equipmentType;
    private final Keyed container;
    private final List errors = new ArrayList();
    private int step;
    private int headerRows;
    private boolean finished;

    protected SettingsCommand(String delegateID, EquipmentType equipmentType, Keyed container) {
        Preconditions.checkNoNulls(delegateID, equipmentType, container);
        this.delegateID = delegateID;
        this.equipmentType = equipmentType;
        this.container = container;
    }

    protected void addSetupRequests(RequestQueue controller) {
    }

    protected void handleSetupResponses(Object[] responses) {
    }

    protected void addReadRequests(RequestQueue controller) {
    }

    protected void handleReadResponses(Object[] responses) {
    }

    protected void beginWrite(RequestQueue controller) {
        finish();
    }

    protected void continueWrite(RequestQueue controller) {
        finish();
    }

    /** The context the command's reads are sent under: its delegate's. */
    protected final DatabaseContext readAccess() {
        return DatabaseContext.create(delegateID, true);
    }

    /** The context the command's writes are sent under: its delegate's. */
    protected final DatabaseContext writeAccess() {
        return DatabaseContext.create(delegateID, true);
    }

    protected final void setStep(int step) {
        this.step = step;
    }

    protected final void finish() {
        finished = true;
    }

    protected final void reportError(String[] lines) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            b.append(i == 0 ? "" : " ").append(lines[i]);
        }
        errors.add(b.toString());
    }

    protected final void reportInvalidValue(String name, String value, String used) {
        errors.add(name + ": invalid value " + value + ", " + used + " used instead.");
    }

    // The names the tributary table (TributaryConfigTable) calls these by.

    /** The context of the requests a read queues. */
    protected final DatabaseContext getHeaderId() {
        return readAccess();
    }

    /** The context of the requests a write queues. */
    protected final DatabaseContext getRowId() {
        return writeAccess();
    }

    /** The number of header rows before the table's rows. */
    protected final void setHeaderRows(int rows) {
        headerRows = rows;
    }

    protected final void reportError(String name, String value, String used) {
        reportInvalidValue(name, value, used);
    }

    /**
     * Reports a text longer than maxLength characters; the text cut to maxLength (empty when there
     * is none) is used instead, and returned.
     */
    protected final String reportError(String name, String value, int maxLength) {
        String used = value == null ? "" : value.substring(0, Math.min(value.length(), maxLength));
        reportInvalidValue(name, value, used);
        return used;
    }

    /** The values read are kept: the read is done. */
    protected void saveTributaries() {
        finish();
    }

    /** The last row is written: the write is done. */
    protected final void endRows() {
        finish();
    }
}
