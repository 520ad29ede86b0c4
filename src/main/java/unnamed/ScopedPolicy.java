/*
 * Decides, per column or group of columns, whether a value may be read under a given protection
 * mode and where it is read from. Static maps list, for each registered column and each set of
 * columns, the protection types it allows. When the scope asked about equals this policy's own
 * scope, reads go to a LocalScopeStore, and permission means the mode is in the list. For any
 * other scope, reads go to the scope itself and the permission test is inverted.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import wmt.common.framework.ProtectionType;

public final class ScopedPolicy {

    final LocalScopeStore context;
    /**
     * Maps each column to its list of ProtectionType and is filled by the static block at the end
     * of the class. Static initializers run in textual order, so both maps exist before that block
     * uses them.
     */
    final static Map readPolicies = new HashMap();
    /**
     * Keyed by a TreeSet of columns, so lookups ignore the order in which columns are passed, and
     * ColumnInfo must be comparable for the set to be built.
     */
    final static Map groupPolicies = new HashMap();
    private final ProtectionType mode;

    public ScopedPolicy(Scope scope, ProtectionType mode) {
        context = new LocalScopeStore(scope);
        this.mode = mode;
    }

    private static void putPolicy(ColumnInfo column, List policies) {
        readPolicies.put(column, policies);
    }

    /** Reads from the local store for this policy's own scope, otherwise from the given scope. */
    public final Accessor resolve(Scope scope, ScopedAccessor fallback, Object argument) {
        if (isContext(scope))
            return context.accessor(fallback, argument);
        else
            return fallback.resolve(scope);
    }

    public final Accessor resolveKey(Scope scope, ColumnInfo key, Object argument) {
        // The assert only runs with assertions enabled; otherwise an unregistered key is not
        // rejected here.
        assert readPolicies.containsKey(key);
        if (isContext(scope))
            return context.accessor(key, argument);
        else
            return scope.fetchAll(key);
    }

    public final RowSource resolveGroup(Scope target,
            ColumnInfo... requestedColumn) {
        ColumnInfo[] columnInfos = requestedColumn;
        ColumnInfo[] copy = requestedColumn;
        Scope scope = target;
        ScopedPolicy policy = this;
        int len = columnInfos.length;
        for (int i = 0; i < len; i++) {
            // The set is built from the whole requested array, so it must match a registered group
            // exactly, not just contain its columns.
            assert groupPolicies.containsKey(new TreeSet(
                    Arrays.asList(columnInfos)));
        }

        if (policy.isContext(scope))
            return policy.context.rows(columnInfos, copy);
        else
            return scope.fetchMany(columnInfos);
    }

    public final RowSource resolveRows(Scope scope, AccessorFactory br) {
        if (isContext(scope))
            return context.rows(br);
        else
            return br.createAccessor(scope);
    }

    public final boolean isAllowed(Scope scope, ColumnInfo inputColumn) {
        assert readPolicies.containsKey(inputColumn);
        if (isContext(scope)) {
            // Example: for a mode in ALL_BUT_RING and the column MODULATION, the result is true
            // for this policy's own scope and false for any other; for a mode outside that list
            // the answers swap. An unregistered column makes get return null, so the call throws
            // NullPointerException.
            return ((List) readPolicies.get(inputColumn))
                    .contains(mode);
        } else if (!((List) readPolicies.get(inputColumn))
                .contains(mode))
            return true;
        else
            return false;
    }

    /** The name LinkEditorSections gates its modulation table by. */
    public final boolean isAvailable(Scope scope, ColumnInfo inputColumn) {
        return isAllowed(scope, inputColumn);
    }

    public final boolean isGroupAllowed(Scope scope,
            ColumnInfo... propertyIds) {
        ColumnInfo[] columnInfos = propertyIds;
        TreeSet set = new TreeSet(Arrays.asList(columnInfos));
        // Applies the same inverted rule as isAllowed to the group's list.
        assert groupPolicies.containsKey(set);
        if (isContext(scope)) {
            return ((List) groupPolicies.get(set)).contains(mode);
        } else if (!((List) groupPolicies.get(set)).contains(mode))
            return true;
        else
            return false;
    }

    private boolean isContext(Scope scope) {
        // The argument must not be null, and equality follows Scope.equals.
        return scope.equals(context.getScope());
    }

    public final RunnableEntrySource createEntrySource() {
        return new ConnectionRules(this);
    }

    public final Scope getContext() {
        return context.getScope();
    }

    public final List getPolicies() {
        return context.getValues();
    }

    static {
        // Every column registered here allows the same list, ALL_BUT_RING. PORT_GROUP_MEMBER, on
        // its own, is the only set registered as a group.
        putPolicy(Attributes2.LINK_MODE,
                ProtectionType.ALL_BUT_RING);
        putPolicy(Attributes2.MODULATION,
                ProtectionType.ALL_BUT_RING);
        putPolicy(Attributes2.LINK_PROFILE,
                ProtectionType.ALL_BUT_RING);
        putPolicy(Attributes2.TX_SETTING,
                ProtectionType.ALL_BUT_RING);
        putPolicy(Attributes2.RX_SETTING,
                ProtectionType.ALL_BUT_RING);
        putPolicy(Attributes2.ADAPTIVE_MODE,
                ProtectionType.ALL_BUT_RING);
        putPolicy(Attributes2.CHANNEL_PLAN,
                ProtectionType.ALL_BUT_RING);
        putPolicy(Attributes2.PORT_MODE,
                ProtectionType.ALL_BUT_RING);
        groupPolicies.put(new TreeSet(Arrays.asList(new ColumnInfo[]{
                Attributes2.PORT_GROUP_MEMBER
        })), ProtectionType.ALL_BUT_RING);
        putPolicy(Attributes2.PORT_GROUP,
                ProtectionType.ALL_BUT_RING);
    }

    // Other names callers use for resolveRows, resolve and resolveGroup.
    public final RowSource resolveBr(Scope scope, AccessorFactory br) {
        return resolveRows(scope, br);
    }

    public final Accessor resolveList(Scope scope, ScopedAccessor fallback, Object argument) {
        return resolve(scope, fallback, argument);
    }

    public final RowSource resolveColumns(Scope scope, ColumnInfo[] columns) {
        return resolveGroup(scope, columns);
    }
}
