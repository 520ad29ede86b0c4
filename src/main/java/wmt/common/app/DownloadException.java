package wmt.common.app;

import java.io.IOException;

/**
 * A file could not be fetched from the terminal or stored.
 */
public class DownloadException extends IOException {
    public DownloadException(String message) {
        super(message);
    }
}
