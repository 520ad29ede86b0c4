package unnamed;

/**
 * The kind of the models that take a value from their editors (ValueSetter).
 */
public interface BaseSetter
{
}
