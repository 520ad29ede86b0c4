package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * The updater of a model of a card's integer values: reads its columns at the card, and writes the
 * model's values of the first of them (the settings; the rest are read only).
 */
final class CardValuesUpdater extends TerminalTransaction {
    /** The model the values are read into and written from. */
    interface Values {
        void read(int[] values);

        int[] toWrite();
    }

    private final ColumnInfo[] columns;
    private final Values model;

    CardValuesUpdater(String name, AddressBearing address, Changeable card, ColumnInfo[] columns, Values model) {
        super(name, address, card);
        this.columns = columns;
        this.model = model;
    }

    protected void handleNew(Transaction request) {
        for (int i = 0; i < columns.length; i++)
            request.addEntry(new IntegerValue(getReadInterface(), columns[i], 0));
    }

    protected void onObjectsAlt(Object[] values) {
        // Only a reply holds values (a card that does not respond finishes through notifyChanged).
        if (values.length == columns.length && values[0] instanceof IntegerValue) {
            int[] read = new int[values.length];
            for (int i = 0; i < read.length; i++)
                read[i] = ((IntegerValue) values[i]).getValue();
            model.read(read);
        }
        finish();
    }

    protected void handleNormal(Transaction request) {
        int[] written = model.toWrite();
        for (int i = 0; i < written.length; i++) {
            IntegerValue value = new IntegerValue(getWriteInterface(), columns[i], 0);
            value.setIntValue(written[i]);
            request.addEntry(value);
        }
    }
}
