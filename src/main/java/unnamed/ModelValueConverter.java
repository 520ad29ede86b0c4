/*
 * Converts a model node, which must be a ValueModel, into its current value.
 */
package unnamed;

final class ModelValueConverter extends ModelConverter {

    public final Object convert(wmt.common.framework.ValidatableModel node)
    {
        return ((ValueModel) node).getValue();
    }
}
