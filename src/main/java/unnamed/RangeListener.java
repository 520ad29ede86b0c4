package unnamed;

/**
 * Listeners receive either a bounded range change or, when no bounds are given, onChanged.
 */
public interface RangeListener
{
    /**
     * Fired whenever a range has changed.
     *
     * @param changedIndex The start of the range that changed.
     * @param lastIndex    The end of the range that changed.
     */
    void onRangeChanged(int changedIndex, int lastIndex);

    /**
     * Fired on a change whose range is not given.
     */
    void onChanged();

    /** Fired when the operation whose progress the range shows is over. */
    void endRange();
}
