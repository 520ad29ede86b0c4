package unnamed;

/**
 * Builds an Operation for the given root scope.
 */
public interface PanelFactory {
    public Operation create(Scope rootContext);
}
