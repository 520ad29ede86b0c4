package unnamed;

public interface Condition3 {
    final static Condition3 DEFAULT = new DefaultCondition();

    /**
     * Evaluating this constant runs markInitialized, which creates one ConditionSetup when the
     * interface is initialized.
     */
    public static final boolean initialized = markInitialized();

    public abstract boolean check();

    // creates the setup object once when the interface is loaded
    static boolean markInitialized() {
        new ConditionSetup();
        return true;
    }
}
