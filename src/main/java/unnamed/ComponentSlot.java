package unnamed;

import javax.swing.JComponent;

public class ComponentSlot {

    // The keys the factories look models up under (ColorKey's).
    public static final ColorKey DEFAULT = ColorKey.DEFAULT, PRIMARY = ColorKey.PRIMARY, SECONDARY = ColorKey.SECONDARY, SHARED = ColorKey.SHARED;

    JComponent component;
    int index;
    boolean flag;
    
    /**
     * Constructs a new slot.
     * 
     * @param component the component, never null
     * @param index the index of the slot
     * @param flag slot flag
     * @emits Preconditions.checkNoNulls(component)
     */
    public ComponentSlot(JComponent component, int index, boolean flag) {
        // Only the component is checked; index and flag accept any value.
        Preconditions.checkNoNulls(component);
        this.flag = flag;
        this.component = component;
        this.index = index;
    }

    private ComponentSlot() {
    }


    /**
     * Returns the simple type name of a class.
     * 
     * @param clazz the class
     * @return the last innermost segment of java type's fully-qualified name,
     *         with "[]" appended for arrays
     */
    public static String getSimpleTypeName(Class clazz) {
        // Arrays recurse on their element type, so int[][] gives int[][].
        if (clazz.isArray()) {
            return getSimpleTypeName(clazz.getComponentType()) + "[]";
        }
        final String fqName = clazz.getName();
            final int lastDolar = fqName.lastIndexOf('$');
            // Uses the part after the last $ and skips the digits of anonymous or local classes.
            // Outer$Inner gives Inner, Outer$1Local gives Local, and Outer$1 gives an empty
            // string.
            if (lastDolar != -1) {
                // anonymouses are indicated with just
                // a dolar sign
                int fromIndex = lastDolar + 1;
                // use the first non numeric character
                // which is the beginning of the simple name
                while (fromIndex < fqName.length()
                        && Character.isDigit(fqName.charAt(fromIndex)))
                    fromIndex++;
                return fqName.substring(fromIndex);
            }
        // Drops the package; with no package, lastIndexOf returns -1 and the whole name is kept.
        return fqName.substring(fqName.lastIndexOf('.') + 1);
    }
}
