package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * Reads the tributary lines (number and name) from the terminal row by row; the track provider
 * takes them once the terminal reports the table's end.
 */
public final class TrackDataSource extends TerminalTransaction {
    private final BoolTrackProvider provider;
    private final List numbers = new ArrayList();
    private final List names = new ArrayList();
    private VersionNumber last;

    public TrackDataSource(String name, AddressBearing address, Changeable location, BoolTrackProvider provider) {
        super(name, address, location);
        Preconditions.checkNoNulls(provider);
        this.provider = provider;
    }

    protected final void handleNew(Transaction request) {
        setMode(1);
        numbers.clear();
        names.clear();
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.TRIBUTARY_NAME, 0));
    }

    /** The row after the last one read. */
    protected final void handleDelete(Transaction request) {
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.TRIBUTARY_NAME, last));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length == 0 || !(values[0] instanceof StringAttribute))
            return;
        StringAttribute row = (StringAttribute) values[0];
        last = row.getInstance();
        numbers.add(Integer.valueOf(last.getPartValue(0)));
        names.add(row.getValue());
    }

    /** The end of the table. */
    protected final void onTableEnd() {
        int[] lines = new int[numbers.size()];
        for (int i = 0; i < lines.length; i++)
            lines[i] = ((Integer) numbers.get(i)).intValue();
        provider.setLines(lines, (String[]) names.toArray(new String[names.size()]));
    }
}
