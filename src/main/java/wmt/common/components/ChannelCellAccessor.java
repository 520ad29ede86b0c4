/*
 * Supplies read-only cells for a per-channel status table: each lookup maps the column index to
 * its label through the model's labels map, then builds that row's value from the channel settings
 * or the channel source.
 */
package wmt.common.components;

import unnamed.SensorSettings;

final class ChannelCellAccessor implements CellAccessor {

    public final Object getCellValue(int rowIndex, int columnIndex) {
        Object result;
        Object columnKey = model.labels.get(new Integer(columnIndex));
        // Labels are matched by reference, so a column only matches when the map holds these same
        // string constants; rows index the channel array directly, and row 0 is labelled C1.
        if (columnKey == "Channel") {
            result = new String("C" + (rowIndex + 1));
        } else if (columnKey == "Channel Up") {
            SensorSettings config[] = model.sensor.getChannels();
            result = unnamed.BooleanExpression.toBoolean(config[rowIndex].isActive());
        } else if (columnKey == "Configured Capacity") {
            // Integer division by 1,000,000 drops the remainder: a capacity of 155,520,000 becomes
            // "155 Mbps".
            result = "" + model.channelSource.getCapacity(rowIndex) / 0xf4240L + " Mbps";
        } else if (columnKey == "Rx Frames") {
            SensorSettings config[] = model.sensor.getChannels();
            result = new Long(config[rowIndex].getStartTime());
        } else if (columnKey == "Tx Frames") {
            SensorSettings config[] = model.sensor.getChannels();
            result = new Long(config[rowIndex].getEndTime());
        } else {
            // Unknown labels give null; the assertion only fires when assertions are enabled.
            result = null;
            assert false;
        }
        return result;
    }

    public final void setCellValue(Object value, int rowIndex, int columnIndex) {
        assert false;
    }

    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    private ChannelCellAccessor(ChannelStatusModel model, byte unused) {
        this.model = model;
    }

    ChannelCellAccessor(ChannelStatusModel model) {
        this(model, (byte) 0);
    }

    private ChannelStatusModel model;
}
