/*
 * Carries out one request chosen in the commander window on its own thread. It reads the target,
 * context, object and instance from the window's fields at run time and passes them to the
 * commander's CommandEngine.
 */
package portal.core.protocol.commander;

import unnamed.RequestType;
import unnamed.ColumnInfo;

final class OperationTask implements Runnable {
    private RequestType operation;
    private ProtocolCommander commander;

    OperationTask(ProtocolCommander commander, RequestType operation) {
        this.commander = commander;
        this.operation = operation;
    }

    @Override
    public final void run() {
        // GET and NGET share engine.get, and GET_NEXT and NGET_NEXT share engine.getNext, with the
        // operation passed along unchanged; any other operation except SET does nothing.
        if (operation.equals(RequestType.GET)
            || operation.equals(RequestType.NGET)
        ) {
            commander.engine.get(
                commander.targetField.getText().trim(),
                commander.contextField.getText().trim(),
                ((ColumnInfo) commander.table.getSelected()).getName(),
                commander.instanceField.getText().trim(),
                operation
            );
        } else if (operation.equals(RequestType.GET_NEXT)
            || operation.equals(RequestType.NGET_NEXT)
        ) {
            commander.engine.getNext(
                commander.targetField.getText().trim(),
                commander.contextField.getText().trim(),
                ((ColumnInfo) commander.table.getSelected()).getName(),
                commander.instanceField.getText().trim(),
                operation
            );
        } else if (operation.equals(RequestType.SET)) {
            // The set value is the field's raw text in the default charset, not hex-decoded bytes
            // as in the XML reader.
            commander.engine.set(
                commander.targetField.getText().trim(),
                commander.contextField.getText().trim(),
                ((ColumnInfo) commander.table.getSelected()).getName(),
                commander.instanceField.getText().trim(),
                commander.valueField.getText().trim().getBytes()
            );
        }
    }
}
