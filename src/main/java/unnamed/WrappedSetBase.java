/*
 * Abstract Set base that passes the wrapped set to WrappedSet's constructor.
 */
package unnamed;

import java.util.Set;

public abstract class WrappedSetBase extends WrappedSet implements Set
{
    protected WrappedSetBase(final Set wrapped)
    {
        super(wrapped);
    }
}
