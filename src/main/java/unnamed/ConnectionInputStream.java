package unnamed;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The buffered input of a terminal connection, which its reader can wait on before each message.
 */
public final class ConnectionInputStream extends BufferedInputStream {
    public ConnectionInputStream(InputStream in) {
        super(in);
    }

    /**
     * Blocks until a byte can be read, without taking it or moving the mark. At the end of the
     * stream it returns if mayEnd, else throws EOFException.
     */
    public synchronized void awaitInput(boolean mayEnd) throws IOException {
        if (read() != -1) {
            pos--;
        } else if (!mayEnd) {
            throw new EOFException("The terminal closed the connection");
        }
    }
}
