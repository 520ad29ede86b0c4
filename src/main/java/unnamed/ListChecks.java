package unnamed;

import java.util.List;

/**
 * Checks on lists: a null list, or a null element in it, is rejected.
 */
public final class ListChecks {

    private ListChecks() {
    }

    public static void checkNoNulls(List list) {
        Preconditions.checkNoNulls(list);
        Preconditions.checkNoNulls(list.toArray(), false);
    }
}
