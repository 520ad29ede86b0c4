/*
 * Copies an input stream to an output stream on whatever thread runs it. Another thread polls its
 * flags to learn whether any read has happened since its last check, whether copying has stopped,
 * and whether it failed. The streams are left open for their owner to close.
 */
package wmt.common.app;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.Preconditions;

public final class StreamPump implements Runnable {
    /**
     * Starts true so a watcher's first check counts as progress before any read returns.
     */
    private volatile boolean progressed = true;
    private volatile boolean finished = false;
    private volatile boolean failed = false;
    private final InputStream input;
    private final OutputStream output;
    private int bytesCopied;

    public StreamPump(InputStream input, OutputStream output) {
        Preconditions.checkNoNulls(input, output);

        this.input = input;
        this.output = output;
    }

    public final boolean consumeProgress() {
        boolean r = progressed;

        progressed = false;

        return r;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final boolean isFailed() {
        return failed;
    }

    public final void run() {
        try {
            byte[] buffer = new byte[65536];

            while (true) {
                int bytesRead = input.read(buffer);
                // Set after every read, including the final end-of-stream read.
                progressed = true;

                if (bytesRead == -1) {
                    break;
                }

                output.write(buffer, 0, bytesRead);
                bytesCopied += bytesRead;
            }
        } catch (Exception e) {
            // Any read or write error sets failed, and finished is set as well, so both flags can
            // be true; HttpFetcher checks failed first.
            failed = true;
        }

        finished = true;
    }

    public final int getBytesCopied() {
        return bytesCopied;
    }
}
