package wmt.common.framework;

import unnamed.EncodedEnum;
import unnamed.UnknownValueFactory;

final class ConfigurableProtectionFactory extends UnknownValueFactory {

    public final EncodedEnum create(String aName, int aCode) {
        // Unknown codes become a ConfigurableProtection with the given name and code.
        return new ConfigurableProtection(aName, aCode);
    }
}
