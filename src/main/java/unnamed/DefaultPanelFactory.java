package unnamed;

/**
 * Builds a ConfigurableOperator for a radio card's scope.
 */
final class DefaultPanelFactory implements PanelFactory
{
    public Operation create(Scope scope)
    {
        return new ConfigurableOperator(new OpticalPathModels(scope));
    }
}
