/*
 * Builds a fallback ProtectionType for an unrecognized code, keeping the given name and code and
 * using the unknown icon.
 */
package wmt.common.framework;

import unnamed.EncodedEnum;
import unnamed.UnknownValueFactory;

final class DefaultProtectionFactory extends UnknownValueFactory {

    public final EncodedEnum create(String aName, int aCode) {
        return new ProtectionType(aName, aCode, wmt.common.gui.utilities.Icons.UNKNOWN, false, -1);
    }
}
