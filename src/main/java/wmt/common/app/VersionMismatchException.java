package wmt.common.app;

/** The terminal's software version is one this client does not support. */
public class VersionMismatchException extends Exception {
    public VersionMismatchException(String message) {
        super(message);
    }
}
