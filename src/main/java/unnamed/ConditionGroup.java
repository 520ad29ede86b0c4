package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests the added conditions.
 */
final class ConditionGroup {
    private final List items = new ArrayList();

    ConditionGroup() {
    }

    /**
     * Tests the conditions in order, stopping at the first that fails.
     *
     * @return true iff all conditions are OK, false if any is false.
     */
    public boolean evaluate() {
        boolean result = true;
        // The loop stops at the first unsatisfied condition, so later conditions are not
        // evaluated; an empty group returns true.
        for (int i = 0; i < items.size() && result; i++) {
            result = result & ((Condition) items.get(i)).isSatisfied();
        }
        return result;
    }

    public void add(Condition condition) {
        items.add(condition);
    }
}
