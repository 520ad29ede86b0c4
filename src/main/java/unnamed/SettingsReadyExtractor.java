package unnamed;

/**
 * Extracts the ready state of a managed settings model as a boolean value.
 */
final class SettingsReadyExtractor extends ValueExtractor
{
    public final Object extract(final wmt.common.framework.ValidatableModel model)
    {
        // The model must be a ManagedSettings; any other type throws ClassCastException.
        return BooleanExpression.toBoolean(((ManagedSettings) model).isReady());
    }
}
