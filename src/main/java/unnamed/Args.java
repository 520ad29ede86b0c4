package unnamed;

/**
 * Looks up the protocol objects of a reply by their definition.
 */
public final class Args {
    private Args() {
    }

    /** The first object of the reply defined by the column, or null if none is. */
    public static ProtocolObject find(Object[] objects, ColumnInfo column) {
        for (int i = 0; i < objects.length; i++) {
            ProtocolObject object = (ProtocolObject) objects[i];
            if (object.getDefinition().equals(column)) {
                return object;
            }
        }
        return null;
    }
}
