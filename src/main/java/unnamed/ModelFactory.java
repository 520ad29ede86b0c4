/*
 * Each evaluate call builds a new CompositeOperation over the stored scope and the data source's
 * current HierarchyNode; the inputs array is ignored.
 */
package unnamed;

final class ModelFactory implements Evaluator {

    private Scope context;
    private Accessor dataSource;

    ModelFactory(Scope context, Accessor dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }
    
    public final Object evaluate(Accessor[] inputs) {
        ModelFactory modelFactory = this;
        // The cast throws ClassCastException if the data source holds anything other than a
        // HierarchyNode.
        return new CompositeOperation(modelFactory.context,
                (HierarchyNode) modelFactory.dataSource.getValue());
    }
}
