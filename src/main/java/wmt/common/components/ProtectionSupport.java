package wmt.common.components;

import wmt.common.framework.ProtectionType;

/** Which protection types give the secondary link settings of its own (the IDU unit-protection types share the primary's). */
public final class ProtectionSupport {
    public static final ProtectionSupport INSTANCE = new ProtectionSupport();

    private ProtectionSupport() {
    }

    public boolean isSupported(ProtectionType type) {
        return !type.isUnitProtection();
    }
}
