package unnamed;

/**
 * The sizes of the node controller card: it carries no circuit ports.
 */
final class ControllerFactory implements PanelFactory
{
    static final PanelFactory DEFAULT = new ControllerFactory();

    public Operation create(Scope scope)
    {
        return new OmFactory.FixedSizes(new TypeSizeMap());
    }
}
