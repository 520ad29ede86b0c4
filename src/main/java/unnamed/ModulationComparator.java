/*
 * Orders ModulationType values by their encoding, and through fromEncoding maps an encoding back
 * to its ModulationType via EncodedEnum.
 */
package unnamed;

import java.util.Comparator;

public final class ModulationComparator implements Comparator {

    private static Class enumClass;

    public static ModulationType fromEncoding(int encoding) {
        Class cls = enumClass;
        if(cls == null) {
            // The component type of an empty ModulationType array is ModulationType's Class; it is
            // looked up once and then kept in the static field.
            cls = (new ModulationType[0]).getClass().getComponentType();
            enumClass = cls;
        }
        return (ModulationType) EncodedEnum.getEnumerationEntry(cls, encoding);
    }

    public final int compare(Object firstObject, Object secondObject) {
        ModulationType first = (ModulationType) firstObject;
        ModulationType second = (ModulationType) secondObject;
        // Negative when first's encoding is smaller: encodings 2 and 5 give -3.
        return first.getEncoding() - second.getEncoding();
    }
}
