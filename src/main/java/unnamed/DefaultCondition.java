package unnamed;

/** Condition3.DEFAULT: the condition that always holds. */
final class DefaultCondition implements Condition3 {
    public final boolean check() {
        return true;
    }
}
