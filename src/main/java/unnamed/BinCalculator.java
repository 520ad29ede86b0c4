package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.Bin;
import wmt.common.framework.ChannelId;
import wmt.common.framework.ComponentType;
import wmt.common.framework.LabelContext;

/**
 * Builds the bins of the sensor channels: one per poll number of the snapshot, then each given
 * its range's type and the label the formatter makes of it.
 */
public final class BinCalculator {
    private final LabelFormatter labelFormat;
    private final List bins = new ArrayList();

    public BinCalculator(LabelFormatter labelFormat, DataContext dataContext) {
        this.labelFormat = labelFormat;
    }

    public void update(Snapshot snapshot) {
        bins.clear();
        for (int poll = 1; poll <= snapshot.getCount(); poll++)
            bins.add(new Bin(snapshot.getChannelId(poll), null, null));
    }

    public Bin[] getBins() {
        return (Bin[]) bins.toArray(new Bin[bins.size()]);
    }

    public ChannelId getChannelId(Snapshot snapshot, int poll) {
        return snapshot.getChannelId(poll);
    }

    public void applyType(Snapshot snapshot, ComponentType type, final int poll) {
        String label = labelFormat.formatWithContext(type, new LabelContext() {
            public int getCount() {
                return poll;
            }
        });
        bins.set(poll - 1, new Bin(snapshot.getChannelId(poll), type, label));
    }
}
