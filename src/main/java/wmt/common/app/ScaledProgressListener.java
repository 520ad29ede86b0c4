/*
 * Maps a progress value from 0 to 100 onto the span from start to end of an overall scale, and
 * posts the result to the builder with the range's label.
 */
package wmt.common.app;

import wmt.radiodist.app.RadioWmtBuilderInternal;

final class ScaledProgressListener implements ProgressListener {
    private int lastValue;
    private int start;
    private int end;
    private ProgressRange range;
    private RadioWmtBuilderInternal reader;

    ScaledProgressListener(RadioWmtBuilderInternal reader, int start, int end, ProgressRange range) {
        this.reader = reader;
        this.start = start;
        this.end = end;
        this.range = range;
        lastValue = Integer.MIN_VALUE;
    }

    public final void onProgress(int percent) {
        // Example: start 20, end 60 and percent 50 give 20 + 40 * 50 / 100 = 40; integer division
        // rounds toward zero.
        int value = start + (((end - start) * percent) / 100);

        // Posts only when the value changes; starting at MIN_VALUE means the first call posts.
        if (value != lastValue) {
            lastValue = value;
            reader.postStatus(1, value, range.getLabel());
        }
    }

    public final void onMessage(String message) {
    }
}
