package portal.core.protocol.commander;

import java.io.IOException;
import java.io.OutputStream;

/** Copies what is written to the console it wraps and to the window's output pane. */
final class ConsoleOutputStream extends OutputStream {
    private final ProtocolCommander commander;
    private final OutputStream console;

    ConsoleOutputStream(ProtocolCommander commander, OutputStream console) {
        this.commander = commander;
        this.console = console;
    }

    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        console.write(b, off, len);
        commander.print(new String(b, off, len), false);
    }

    public void flush() throws IOException {
        console.flush();
    }
}
