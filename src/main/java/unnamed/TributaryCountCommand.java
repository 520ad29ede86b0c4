/*
 * Handles the tributary settings. Setup reads the tributary count into the TributaryStore. Read
 * fetches the type of tributary 1 only. Write sends the store's single type to every tributary
 * from 1 to the stored count, one request per step. currentIndex and totalCount carry the write
 * position from beginWrite through each continueWrite call.
 */
package unnamed;

import wmt.common.framework.EquipmentType;
import wmt.common.framework.Keyed;
import wmt.common.framework.TransmissionRate;

public final class TributaryCountCommand extends SettingsCommand {

    private int tributaryCount;
    private int currentIndex;
    private int totalCount;
    private final TributaryStore tributaryStore;

    public TributaryCountCommand(String delegateID, EquipmentType equipmentType, Keyed container, TributaryStore store) {
        super(delegateID, equipmentType, container);
        tributaryCount = 0;
        Preconditions.checkNoNulls(store);
        tributaryStore = store;
    }

    protected final void addSetupRequests(RequestQueue controller) {
        controller.add(new IntegerRequest(readAccess(), Attributes2.TRIBUTARY_COUNT, 0));
    }

    protected final void handleSetupResponses(Object responses[]) {
        int count = ((IntegerRequest) responses[0]).getValue();
        // A count of 0 or less cannot be used, so the command reports an error and finishes
        // instead of storing it.
        if (count > 0) {
            tributaryCount = count;
            tributaryStore.setTributaryCount(tributaryCount);
        } else {
            reportError((new String[]{"Software failure:", "The reported number of tributaries is less than 1.", "Cannot interpret the settings."}));
            finish();
        }
    }

    protected final void addReadRequests(RequestQueue controller) {
        controller.add(new IntegerRequest(readAccess(), Attributes2.TRIBUTARY_TYPE, 1));
    }

    protected final void handleReadResponses(Object responses[]) {
        TransmissionRate newRate;
        IntegerRequest command = (IntegerRequest) responses[0];
        // An unknown code is reported and replaced with E1, so the store always receives a type.
        try {
            newRate = TransmissionRate.fromCode(command.getValue());
        } catch (IllegalArgumentException exception) {
            reportInvalidValue("Tributary Type", Integer.toString(command.getValue()), TransmissionRate.E1.toString());
            newRate = TransmissionRate.E1;
        }
        tributaryStore.setTributaryType(newRate);
        finish();
    }

    protected final void beginWrite(RequestQueue controller) {
        // The count is taken from the store at write time, not from the tributaryCount read during
        // setup.
        totalCount = tributaryStore.getTributaryCount();
        currentIndex = 1;
        sendIndexRequest(controller);
    }

    protected final void continueWrite(RequestQueue controller) {
        // With a count of 3, beginWrite sends index 1, continueWrite sends 2 and 3, and the next
        // call sees 4 > 3 and finishes. With a count of 0, index 1 is still sent before finishing.
        currentIndex++;
        if (currentIndex > totalCount) {
            finish();
            return;
        } else {
            sendIndexRequest(controller);
            return;
        }
    }

    private void sendIndexRequest(RequestQueue controller) {
        IntegerRequest command = new IntegerRequest(writeAccess(), Attributes2.TRIBUTARY_TYPE, currentIndex);
        // Every index is written with the same type encoding.
        command.setValue(tributaryStore.getTributaryType().getEncoding());
        controller.add(command);
    }
}
