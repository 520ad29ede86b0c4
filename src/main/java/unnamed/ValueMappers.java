package unnamed;

/** Codecs of coded terminal values that the screens show by name. */
public final class ValueMappers {
    /** The licence status (LICENSE_STATUS): each code's entry is named by the object definitions. */
    public static final EnumCodec LICENSE_STATUS = new EnumCodec("license status", LicenseState.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new LicenseState(name, value);
        }
    });

    private ValueMappers() {
    }

    static final class LicenseState extends EncodedEnum implements LicenseInfo {
        LicenseState(String name, int value) {
            super(name, value);
        }

        public String getDescription() {
            return getName();
        }
    }
}
