/*
 * Checked exception for protection errors, with or without a message.
 */
package unnamed;

public final class ProtectionException extends Exception {
    public ProtectionException() {
    }

    public ProtectionException(String msg) {
        super(msg);
    }

}
