/*
 * A DecimalValue copied from another's int value, and getEncoding returns this same object.
 */
package unnamed;

public class EncodingValue extends DecimalValue {
    public EncodingValue(DecimalValue codeValue) {
        super(codeValue.intValue());
    }

    public DecimalValue getEncoding() {
        return this;
    }
}
