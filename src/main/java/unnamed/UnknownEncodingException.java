/*
 * An exception for an integer that is not valid in a named encoding. The superclass gets a fixed
 * message, while the detailed text is built in the constructor. fallbackFor wraps a prefix plus
 * that text in a DefaultContainer report.
 */
package unnamed;

public final class UnknownEncodingException extends wmt.common.framework.FrameworkException {
    private String message;
    private final String encoding;

    public UnknownEncodingException(final IntegerValue value, final String encoding) {
        super("Unknown MIB encoding");
        this.encoding = encoding;
        // The text reads as the object name, then "is using an unsupported", the encoding, and the
        // value in parentheses.
        message = new StringBuffer().append(value.getObjectName()).append(" is using an unsupported ").append(this.encoding).append(" (").append(value.getValue()).append(")").toString();
    }

    public UnknownEncodingException(final int value, final String encoding) {
        super("Unknown MIB encoding");
        this.encoding = encoding;
        // This text starts with a space. Value 9 with encoding "mode" gives " unsupported mode
        // (9)".
        message = new StringBuffer().append(" unsupported ").append(this.encoding).append(" (").append(value).append(")").toString();
    }

    public final wmt.common.framework.TextReport fallback() {
        return this.fallbackFor("Unknown model");
    }

    public final wmt.common.framework.TextReport fallbackFor(final String s) {
        // Prefix, a space, the message and a period. With the int constructor, fallback gives
        // "Unknown model  unsupported mode (9).", with a double space.
        return new wmt.common.framework.DefaultContainer(new StringBuffer().append(s).append(" ").append(this.message).append(".").toString());
    }
}
