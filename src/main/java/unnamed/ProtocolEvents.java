package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values of objects that are not built into the terminal and never go on the wire: an
 * outgoing (set) entry is kept here in its wire form, and an incoming one is filled from the
 * last set value, else from the values its column was defined with.
 */
final class ProtocolEvents {
    private static final Map values = new HashMap();

    static synchronized void fireOutgoing(ProtocolObject entry) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            entry.write(new DataOutputStream(bytes), true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        values.put(keyOf(entry), bytes.toByteArray());
    }

    static synchronized void fireIncoming(ProtocolObject entry) {
        byte[] set = (byte[]) values.get(keyOf(entry));
        try {
            if (set != null) {
                entry.read(new DataInputStream(new ByteArrayInputStream(set)), true);
            } else if (ColumnUid.valueOf(entry) != null) {
                entry.setValue(ColumnUid.valueOf(entry));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List keyOf(ProtocolObject entry) {
        return Arrays.asList(new Object[] {entry.getContext(), new Integer(entry.getId()), entry.getInstance()});
    }
}
