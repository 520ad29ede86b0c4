/*
 * Runnable entry that marks, in each row of its source, whether that row's modulation type is one
 * of the four STANDARD_ types. It writes the result as a boolean into the membership flag column
 * and asks the target accessor to select STANDARD_MAXIMUM. getEntries exposes the source and the
 * target.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class ValueUpdater implements RunnableEntrySource {

    private RowSource source;

    private Accessor target;

    ValueUpdater(final BindingFactory factory, final RowSource source, final Accessor target) {
        super();

        this.source = source;
        this.target = target;
    }

    public final OutputTarget[] getEntries() {
        return new OutputTarget[] { source, target };
    }

    public final void run() {
        // Rebuilt on every run; contains relies on ModulationType's equals and hashCode, and a
        // null type is simply not found.
        final Set protectionTypes = new HashSet(Arrays.asList(new ModulationType[] { ModulationType.STANDARD_LOW,
                ModulationType.STANDARD_MEDIUM, ModulationType.STANDARD_HIGH, ModulationType.STANDARD_MAXIMUM }));

        // Flag each row whose type is one of the standard types
        for (int index = 0; index < source.getRowCount(); index++) {
            final ModulationType value = (ModulationType) source.getValue(index, Attributes2.MODULATION_TYPE);

            source.setValue(index, MembershipColumn.flagKey, BooleanExpression.toBoolean(protectionTypes.contains(value)));

            // Sits inside the loop, so it runs once per row and not at all when the source has no
            // rows.
            target.select(ModulationType.STANDARD_MAXIMUM);
        }
    }
}
