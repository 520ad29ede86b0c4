/*
 * Reads whether the equipment is a network element and what its name is, stores both in the given
 * EquipmentConfiguration, then finishes. The two requests are queued in a fixed order, and
 * handleReadResponses reads the answers back by that position.
 */
package unnamed;

import wmt.common.framework.EquipmentType;
import wmt.common.framework.Keyed;

public final class ReadSettingsCommand extends SettingsCommand {

    private final EquipmentConfiguration configuration;

    public ReadSettingsCommand(String delegateID, EquipmentType equipmentType, Keyed container, EquipmentConfiguration configuration) {
        super(delegateID, equipmentType, container);
        Preconditions.checkNoNulls(configuration);
        this.configuration = configuration;
    }

    protected final void addReadRequests(RequestQueue controller) {
        setStep(0);
        controller.add(new IntegerRequest(readAccess(), Attributes2.NETWORK_ELEMENT, 0));
        controller.add(new Packet(readAccess(), Attributes2.EQUIPMENT_NAME, 0));
    }

    protected final void handleReadResponses(Object responses[]) {
        // Index 0 is the NETWORK_ELEMENT request and index 1 the EQUIPMENT_NAME packet, the order
        // in which they were queued.
        boolean isNetElement = isValidFlag(responses[0]);
        byte name[] = ((Packet) responses[1]).getBytes();
        // The bytes are decoded with the platform default charset.
        String equipmentName = new String(name);
        configuration.setNetworkElement(isNetElement);
        configuration.setName(equipmentName);
        finish();
    }

    private static boolean isValidFlag(Object value) {

        IntegerRequest command = (IntegerRequest) value;
        boolean isValid = false;
        // Any exception from the conversion, not only a bad value, counts as false.
        try {
            isValid = portal.core.protocol.commander.CommanderCodec.toBoolean(command.getValue());
        } catch (Exception exception) {
            isValid = false;
        }
        return isValid;
    }
}
