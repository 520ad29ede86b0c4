/*
 * Callback with two notifications: one links a top and a bottom context, the other links two
 * bottom contexts under one top.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

public interface BinaryRelationListener
{
    public void linkPair( ComponentContext topKey, ComponentContext bottomKey );
    public void linkTriple( ComponentContext bottomLeftKey, ComponentContext bottomRightKey, ComponentContext topKey );
}
