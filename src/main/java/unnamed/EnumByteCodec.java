/*
 * Converts a ComponentContext to the bytes of its name and back, falling back to DEFAULT when
 * fromName throws IllegalArgumentException for the decoded name.
 */
package unnamed;

/**
 * Converts enums to bytes
 *
 */
public final class EnumByteCodec implements ValueConverter {
    public final Object toNumber(final Object mode) {
        final wmt.common.framework.ComponentContext content = (wmt.common.framework.ComponentContext)mode;
        // getBytes and new String both use the platform default charset, so a round trip on one
        // machine gives back the same name.
        return new ByteArrayValue(content.getName().getBytes());
    }

    public final Object create(final Object bytes) {
        return decodeBytes((ByteArrayValue)bytes);
    }

    private static wmt.common.framework.ComponentContext decodeBytes(final ByteArrayValue content) {
        wmt.common.framework.ComponentContext mode;
        try {
            mode = wmt.common.framework.ComponentContext.fromName(new String(content.getBytes()));
        }
        catch (IllegalArgumentException e) {
            mode = wmt.common.framework.ComponentContext.DEFAULT;
        }
        return mode;
    }
}
