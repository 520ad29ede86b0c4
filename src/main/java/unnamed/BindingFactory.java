/*
 * Builds a ValueUpdater for a scope from one new OpticalPathModels, passing this factory together
 * with that model set's row source and accessor.
 */
package unnamed;

public class BindingFactory implements EntrySourceFactory {

    public final RunnableEntrySource create(final Scope scope) {
        final OpticalPathModels set;
        final RowSource shared1 = (set = new OpticalPathModels(scope)).getRowSource();
        final Accessor shared2 = set.getAccessor();
        return new ValueUpdater(this, shared1, shared2);
    }
}
