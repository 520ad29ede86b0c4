package unnamed;

final class ValueExtractor4 extends ModelConverter {

    /**
     * The node must be a ValueModel, otherwise the cast throws.
     */
    public final Object convert(wmt.common.framework.ValidatableModel node)
    {
        return ((ValueModel) node).getValue();
    }
}
