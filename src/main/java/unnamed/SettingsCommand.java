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
}
