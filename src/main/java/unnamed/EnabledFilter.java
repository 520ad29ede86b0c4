/*
 * Accepts a StatusType when isNormalOrAlt holds; any other object type throws ClassCastException.
 */
package unnamed;

final class EnabledFilter implements ObjectPredicate {
    EnabledFilter(ProfileProvider provider) {
    }

    public final boolean applies(Object obj) {
        StatusType status = (StatusType)obj;
        return status.isNormalOrAlt();
    }
}
