package unnamed;

/**
 * The action of a component that a Layout gives a key: ComponentAction performs it with the key
 * the layout chose for the action's name.
 */
public interface ActionModel
{
    void perform(int key);
}
