package unnamed;

public class RootView {

    private Accessor root;

    /**
     * 
     * 
     * @param id identifier passed to the connector
     * @param master master accessor
     * @param slave slave accessor
     */
    public RootView(int id, Accessor master, Accessor slave) {

        // The connector gets the same master and slave that the composite wraps, plus the id.
        root = new CompositeValue(master, slave, new ValueConnector(id, master, slave));
    }

    public final Accessor getRoot() {
        return root;
    }

    /**
     * With this constructor root stays null, so getRoot returns null.
     */
    public RootView() {
		super();
	}

    /**
     * Returns an English description of a setting change.
     * 
     * @param setting setting name, never null
     * @param oldValue pre-change value, never null
     * @param newValue post-change value, never null
     * @return textual description of change
     * @emits Preconditions.checkNoNulls(setting, oldValue, newValue)
     */
    public static String describeChange(String setting, String oldValue, String newValue) {
        // Fails before any text is built if any argument is null.
        Preconditions.checkNoNulls(setting, oldValue, newValue);

        // Example: ("volume", "1", "2") gives Changed 'volume' from '1' to '2'.
        StringBuffer b = new StringBuffer();
        b.append("Changed '");
        b.append(setting);
        b.append("' from '");
        b.append(oldValue);
        b.append("' to '");
        b.append(newValue);
        b.append("'");
        return b.toString();
    }
}
