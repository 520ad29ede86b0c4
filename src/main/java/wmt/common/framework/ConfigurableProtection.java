package wmt.common.framework;

import unnamed.EncodedEnum;

/**
 * A coded value of ConfigurableProtectionFactory: a code and its name (the factory makes those of
 * codes no constant names).
 */
final class ConfigurableProtection extends EncodedEnum {
    ConfigurableProtection(String name, int code) {
        super(name, code);
    }
}
