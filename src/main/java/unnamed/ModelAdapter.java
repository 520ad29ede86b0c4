package unnamed;

/**
 * Adds no behaviour of its own. It only joins AbstractModel with the ModelListener type.
 */
final class ModelAdapter extends AbstractModel
    implements ModelListener

{
}
