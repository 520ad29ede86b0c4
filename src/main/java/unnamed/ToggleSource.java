package unnamed;

/**
 * An on/off state that its listeners are told of.
 */
interface ToggleSource
{
    boolean getValue();
}
