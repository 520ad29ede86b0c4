package unnamed;

import wmt.common.framework.ChannelId;

/**
 * The sensor channels as the terminal last reported them: poll number n (from 1) is a channel.
 */
public interface Snapshot {
    int getCount();

    /** The channel of a poll number; IllegalArgumentException for a number the snapshot does not hold. */
    ChannelId getChannelId(int poll);
}
