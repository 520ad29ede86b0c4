/*
 * Declares handling of a session operation, plus open and close.
 */
package unnamed;

public interface SessionHandler {
    
    void handle(final SessionOperation operation, final Object target, final Callback listener);

    void open();
    
    void close();
}
