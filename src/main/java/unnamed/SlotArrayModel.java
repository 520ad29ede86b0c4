/*
 * Service that builds one DisplayState per channel when a channel count arrives through accept.
 * Each state's mode is set from the capability list of the AuxCapabilitySource this service
 * depends on.
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;

public final class SlotArrayModel
        extends ServiceComponentBase
        implements IntListener, ServiceInterface {

    private final AuxCapabilitySource source;

    private DisplayState[] channels;

    public SlotArrayModel(AuxCapabilitySource rangeSource,
                          ServiceDescriptor serviceDescriptor) {
        super(serviceDescriptor);
        Preconditions.checkNoNulls(rangeSource);
        this.source = rangeSource;
        addServiceDependencies(source);
    }

    public final int getChannelCount() {
        // Throws NullPointerException if called before the first accept, since the array is only
        // created there.
        return channels.length;
    }

    public final void accept(int channelCount) {
        // Each call replaces the whole array, so earlier DisplayState objects are dropped. A
        // negative count throws NegativeArraySizeException.
        channels = new DisplayState[channelCount];
        for (int channel = 0; channel < channels.length; ++channel) {
            DisplayState channelModel = new DisplayState();
            channels[channel] = channelModel;

            // Capabilities are fetched again for every channel. A non-empty list gives ASYNC mode
            // with the first entry selected; an empty one gives SYNC with no selection.
            RangeEntry[] ranges = source.getCapabilities();
            if (ranges.length > 0) {
                channelModel.setMode(ExecutionMode.ASYNC);
                channelModel.setSelection(ranges[0]);
            } else {
                channelModel.setMode(ExecutionMode.SYNC);
            }
        }
    }

}
