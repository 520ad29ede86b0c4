/*
 * Converts a string to a Boolean: null, the empty string and "0" give false, and any other string
 * gives true, so "false" also gives true.
 */
package unnamed;

public final class BooleanStringConverter
    implements ValueConverter
{

    public BooleanStringConverter() {
    }

    /**
     * Has no numeric form, so it always returns null.
     */
    public final Object toNumber(Object obj) {
        return null;
    }

    public final Object create(Object obj) {
        String s = (String)obj;
        boolean flag = s != null && s.length() != 0 && !"0".equals(s);
        return Boolean.valueOf(flag);
    }
}
