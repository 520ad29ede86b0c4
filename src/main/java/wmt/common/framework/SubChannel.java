package wmt.common.framework;

/**
 * One of the two levels of a dual-range channel, each published under a sub-channel of its own.
 */
public final class SubChannel {
    public static final SubChannel FIRST = new SubChannel(1);
    public static final SubChannel SECOND = new SubChannel(2);

    private final int index;

    private SubChannel(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
