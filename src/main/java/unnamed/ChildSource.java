package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * What a DelegatingNode follows: the notifiers its state is bound to, and the protection changes
 * it hands on (a pairing made, one broken, a context changed).
 */
public interface ChildSource {

    ChangeNotifier[] getChildren();

    void apply(ComponentContext pairing, ComponentContext first, ComponentContext second);

    void contextsConnected(ComponentContext pairing, ComponentContext primary);

    void contextChanged(ComponentContext context);
}
