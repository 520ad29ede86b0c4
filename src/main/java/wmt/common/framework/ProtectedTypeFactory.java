/*
 * Enum codec that maps ordinal 0 directly to ProtectionType.NON_PROTECTED and passes every other
 * ordinal to the base lookup, which may throw UnknownEncodingException.
 */
package wmt.common.framework;

import unnamed.EncodedEnum;
import unnamed.EnumCodec;
import unnamed.IndexedValueSource;
import unnamed.UnknownEncodingException;

final class ProtectedTypeFactory extends EnumCodec {

    ProtectedTypeFactory(String aName, Class aType, IndexedValueSource aEnumSource) {
        super(aName, aType, aEnumSource);
    }

    public final EncodedEnum getEntry(int aOrdinal) throws UnknownEncodingException {
        if (aOrdinal == 0) { return ProtectionType.NON_PROTECTED; }
        return super.getEntry(aOrdinal);
    }
}
