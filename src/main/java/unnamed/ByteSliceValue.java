/*
 * Exposes a fixed window of bytes from a byte-array source as a read-only decimal number. The
 * constructor builds a PublishedValue tied to the source with a ByteSliceRefresher callback, then
 * calls refresh. refresh publishes the decoded slice when the source has output and clears it
 * otherwise. getValue decodes afresh on each call and stores the result in the same binding.
 * Listeners, activity and errors come from the binding, while output and locality come straight
 * from the source.
 */
package unnamed;

import java.math.BigInteger;
import portal.core.protocol.commander.ByteDecoder;

public final class ByteSliceValue implements Accessor, Describable {
    private final Accessor source;
    private final PublishedValue binding;
    private final int offset;
    private final int length;

    public ByteSliceValue(Accessor source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
        this.binding = new PublishedValue(this.source, new ByteSliceRefresher(this));
        // Runs last, after binding is assigned, since refresh writes into it.
        this.refresh();
    }

    final void refresh() {
        if (this.source.hasOutput()) {
            // The source must hold a ByteArrayValue here, or the cast throws ClassCastException.
            this.binding.setValue(this.decodeValue((ByteArrayValue) this.source.getValue()));
        } else {
            this.binding.clearValue();
        }

    }

    private DecimalValue decodeValue(ByteArrayValue value) {
        byte[] bytes = value.getBytes();
        // Example: offset 2 and length 4 need at least 6 bytes; with assertions off, a shorter
        // array makes arraycopy throw IndexOutOfBoundsException.
        assert bytes.length >= this.offset + this.length : new StringBuffer().append(bytes.length).append(" < ").append(this.offset + this.length).toString();

        byte[] slice = new byte[this.length];
        System.arraycopy(bytes, this.offset, slice, 0, this.length);
        // eight bytes are read as a signed long
        if (this.length == 8) {
            // BigInteger reads the bytes as big-endian two's complement, so eight 0xFF bytes give
            // -1, not 2^64-1.
            BigInteger number = new BigInteger(slice);
            return new DecimalValue(number.longValue());
        } else {
            return new DecimalValue(ByteDecoder.decode(slice));
        }
    }

    public final boolean hasOutput() {
        return this.source.hasOutput();
    }

    public final void addListener(Callback listener) {
        this.binding.addListener(listener);
    }

    public final void removeListener(Callback listener) {
        this.binding.removeListener(listener);
    }

    public final boolean isActive() {
        return this.binding.hasListeners();
    }

    public final boolean isLocal() {
        return this.source.isLocal();
    }

    public final Selection getTarget() {
        return this.binding.getErrors();
    }

    public final String getDescription() {
        return new StringBuffer().append(this.offset).append(":").append(this.length).toString();
    }

    public final Object[] getChildren() {
        return new ChangeNotifier[]{this.source};
    }

    public final boolean setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public final Object getValue() {
        if (this.hasOutput()) {
            DecimalValue value = this.decodeValue((ByteArrayValue) this.source.getValue());
            this.binding.setValue(value);
            return value;
        }
        // Null when the source has no output; unlike refresh, this path leaves the binding as it
        // was.
        return null;
    }
}
