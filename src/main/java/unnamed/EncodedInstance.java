package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * An integer instance part read from the wire after its type tag (1), which the reader has
 * already taken.
 */
public final class EncodedInstance extends IntegerInstance {
    final void readState(DataInputStream in) throws IOException {
        value = in.readInt();
    }
}
