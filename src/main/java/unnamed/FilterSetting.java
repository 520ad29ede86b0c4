package unnamed;

/**
 * The egress filter mode of an Ethernet port, encoded as the terminal sends it.
 */
public final class FilterSetting extends EncodedEnum {
    private FilterSetting(String name, int encoding) {
        super(name, encoding);
    }

    public static final FilterSetting DEFAULT = new FilterSetting("Default", 0);

    /** IllegalArgumentException for an unknown encoding. */
    public static FilterSetting fromEncoding(int encoding) {
        return (FilterSetting) getEnumerationEntry(FilterSetting.class, encoding);
    }
}
